package unnamed;

import static org.junit.Assert.assertEquals;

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

/** 快乐8 (普通): a shake picks the balls of the chosen play (选十), saved with the play as its type. */
@RunWith(RobolectricTestRunner.class)
public class KuaiLe8Test {
    @Test
    public void aShakenPickIsSavedWithItsPlay() {
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        spec.putString("lottery_key", "jinuo");
        SelectionNumberFragment screen = (SelectionNumberFragment) AccountTestSupport.host(spec);
        screen.onSuccess(0, "2025235", null);
        SubmitPresenter page = (SubmitPresenter) screen.pageFragments.get(1);
        screen.viewPager.setCurrentItem(1);
        PickerTestSupport.idle();
        int play = page.numberPopup.amount;

        page.getView().findViewById(R.id.shaking_btn).performClick();
        assertEquals(play, page.numsViews.get(0).getSelectCount());
        page.getView().findViewById(R.id.save_btn).performClick();
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        ArrayList<TicketRecord> saved = new MyNumsDbManager(RuntimeEnvironment.getApplication()).queryRecords("jinuo");
        assertEquals(1, saved.size());
        // 快乐8 keeps the play in the type: an exact pick of 选N is type N
        assertEquals(play, saved.get(0).category);
        assertEquals(play, saved.get(0).extra.split(",").length);
    }
}
