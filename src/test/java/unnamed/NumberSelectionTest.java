package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** Number picking (彩票选号): balls are picked by hand or by shaking, and saved to my numbers. */
@RunWith(RobolectricTestRunner.class)
public class NumberSelectionTest {
    /** Opens the picking screen for 双色球 (next issue 2025100) and turns to its 普通 page. */
    private static SubmitPresenter openPlainPage() {
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        SelectionNumberFragment screen = (SelectionNumberFragment) AccountTestSupport.host(spec);
        // the reply of the next-issue request
        screen.onSuccess(0, "2025100", null);
        SubmitPresenter page = null;
        for (Object p : screen.pageFragments) {
            if (p instanceof SubmitPresenter) {
                page = (SubmitPresenter) p;
            }
        }
        assertNotNull(page);
        screen.viewPager.setCurrentItem(screen.pageFragments.indexOf(page));
        PickerTestSupport.idle();
        return page;
    }

    @Test
    public void pickedBallsAreSavedToMyNumbers() {
        SubmitPresenter page = openPlainPage();
        NumsView red = page.numsViews.get(0);
        NumsView blue = page.numsViews.get(1);
        for (int i = 0; i < 6; i++) {
            red.getSubItem(i).performClick();
        }
        blue.getSubItem(6).performClick();
        String expected = red.getSubItem(0).getText() + "," + red.getSubItem(1).getText() + ","
                + red.getSubItem(2).getText() + "," + red.getSubItem(3).getText() + ","
                + red.getSubItem(4).getText() + "," + red.getSubItem(5).getText() + "+"
                + blue.getSubItem(6).getText();

        page.getView().findViewById(R.id.save_btn).performClick();
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        Context app = RuntimeEnvironment.getApplication();
        ArrayList<TicketRecord> saved = new MyNumsDbManager(app).queryRecords("shuangseqiu");
        assertEquals(1, saved.size());
        assertEquals(expected, saved.get(0).extra);
        assertEquals("2025100", saved.get(0).content);
        assertEquals(0, saved.get(0).category);
    }

    @Test
    public void aShakePicksTheBallsOfOneBet() {
        SubmitPresenter page = openPlainPage();
        page.numsViews.get(0).getSubItem(10).performClick();

        page.getView().findViewById(R.id.shaking_btn).performClick();

        // 普通 asks for at least 6 red (of 33) and 1 blue (of 16)
        assertEquals(6, page.numsViews.get(0).getSelectCount());
        assertEquals(1, page.numsViews.get(1).getSelectCount());
    }

    @Test
    public void aShakeOnGroupThreePicksADoubleAndAnotherSingle() {
        FragmentSpec spec = new FragmentSpec(SelectionNumberFragment.class.getName(), null);
        spec.putString("lottery_key", "fucai3d");
        SelectionNumberFragment screen = (SelectionNumberFragment) AccountTestSupport.host(spec);
        LotteryNumsFragment page = (LotteryNumsFragment) screen.pageFragments.get(2);
        screen.viewPager.setCurrentItem(2);
        PickerTestSupport.idle();
        assertEquals("组三", page.currentBet.name);

        page.getView().findViewById(R.id.shaking_btn).performClick();

        // 组三: one 重号 and one 单号, never the same digit
        NumsView twice = page.numsViews.get(0);
        NumsView once = page.numsViews.get(1);
        assertEquals(1, twice.getSelectCount());
        assertEquals(1, once.getSelectCount());
        for (int digit = 0; digit < 10; digit++) {
            assertEquals(false, twice.getSubItem(digit).isSelected() && once.getSubItem(digit).isSelected());
        }
    }
}
