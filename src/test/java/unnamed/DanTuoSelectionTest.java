package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 胆拖: banker and drag balls (大乐透: of both zones) are counted and saved to my numbers as one dan-tuo ticket. */
@RunWith(RobolectricTestRunner.class)
public class DanTuoSelectionTest {
    private static void tap(NumsView grid, int... numbers) {
        for (int number : numbers) {
            grid.getSubItem(number - 1).performClick();
        }
    }

    @Test
    public void bankersAndDragsAreSavedAsOneTicket() {
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        SelectionNumberFragment screen = (SelectionNumberFragment) AccountTestSupport.host(spec);
        // the reply of the next-issue request
        screen.onSuccess(0, "2025100", null);
        LotteryNumsFragment page = (LotteryNumsFragment) screen.pageFragments.get(2);
        screen.viewPager.setCurrentItem(2);
        PickerTestSupport.idle();
        assertEquals("胆拖", page.currentBet.name);

        tap(page.numsViews.get(0), 1, 2);
        tap(page.numsViews.get(1), 3, 4, 5, 6, 7);
        tap(page.numsViews.get(2), 9);
        page.getView().findViewById(R.id.save_btn).performClick();
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        Context app = RuntimeEnvironment.getApplication();
        ArrayList<TicketRecord> saved = new MyNumsDbManager(app).queryRecords("shuangseqiu");
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).category);
        assertEquals("01,02&03,04,05,06,07+09", saved.get(0).extra);
        assertEquals("2025100", saved.get(0).content);
    }

    @Test
    public void daletouCountsBankersAndDragsOfTheBackZone() {
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        spec.putString("lottery_key", "daletou");
        SelectionNumberFragment screen = (SelectionNumberFragment) AccountTestSupport.host(spec);
        // the reply of the next-issue request
        screen.onSuccess(0, "2025100", null);
        LotteryNumsFragment page = (LotteryNumsFragment) screen.pageFragments.get(2);
        screen.viewPager.setCurrentItem(2);
        PickerTestSupport.idle();

        tap(page.numsViews.get(0), 1, 2);
        tap(page.numsViews.get(1), 3, 4, 5, 6);
        tap(page.numsViews.get(2), 1);
        tap(page.numsViews.get(3), 2, 3);
        String summary = page.hasSelectedView.getText().toString();
        assertTrue(summary, summary.contains("蓝胆1个 蓝拖2个"));
        assertFalse(summary, summary.contains("共0注"));
        page.getView().findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveNumLibrary).performClick();

        ArrayList<TicketRecord> saved = new MyNumsDbManager(RuntimeEnvironment.getApplication()).queryRecords("daletou");
        assertEquals(1, saved.size());
        assertEquals("01,02&03,04,05,06+01&02,03", saved.get(0).extra);
    }
}
