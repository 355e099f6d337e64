package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 快乐8 (普通): a play chosen in the 选N popup rebuilds the balls for it; its picks are saved with the play as type. */
@RunWith(RobolectricTestRunner.class)
public class KuaiLe8Test {
    @Test
    public void theChosenPlayIsPickedAndSavedWithItsPlay() {
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        spec.putString("lottery_key", "jinuo");
        SelectionNumberFragment screen = (SelectionNumberFragment) AccountTestSupport.host(spec);
        screen.onSuccess(0, "2025235", null);
        SubmitPresenter page = (SubmitPresenter) screen.pageFragments.get(1);
        screen.viewPager.setCurrentItem(1);
        PickerTestSupport.idle();

        page.selectNumView.performClick();
        page.numberPopup.getContentView().findViewById(R.id.item_5).performClick();
        PickerTestSupport.idle();
        assertEquals(" 选五 ", page.selectNumView.getText().toString());
        assertEquals(1, page.numsViews.size());
        for (int i = 0; i < 5; i++) {
            page.numsViews.get(0).getSubItem(i * 7).performClick();
        }
        assertTrue(page.hasSelectedView.getText().toString().contains("红球 5个，共1注"));
        page.getView().findViewById(R.id.save_btn).performClick();
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        ArrayList<TicketRecord> saved = new MyNumsDbManager(RuntimeEnvironment.getApplication()).queryRecords("jinuo");
        assertEquals(1, saved.size());
        // 快乐8 keeps the play in the type: an exact pick of 选N is type N
        assertEquals(5, saved.get(0).category);
        assertEquals("01,08,15,22,29", saved.get(0).extra);
    }
}
