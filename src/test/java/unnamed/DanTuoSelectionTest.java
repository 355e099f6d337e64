package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 胆拖: banker and drag balls (大乐透: of both zones) are counted as bets and saved to my numbers as one dan-tuo ticket. */
@RunWith(RobolectricTestRunner.class)
public class DanTuoSelectionTest {
    private static void tap(NumsView grid, int... numbers) {
        for (int number : numbers) {
            grid.getSubItem(number - 1).performClick();
        }
    }

    /** Opens a lottery's picking screen as a row's 选号 does, turns to its 胆拖 page and waits for the next issue. */
    private static LotteryNumsFragment danTuoPage(String lotteryKey) throws Exception {
        LotteryNumsFragment page = (LotteryNumsFragment) PickerTestSupport.page(lotteryKey, 2);
        assertTrue(TestServer.await(() -> !page.customIssue.isEmpty(), 5000));
        assertEquals("胆拖", page.currentBet.name);
        return page;
    }

    @Test
    public void bankersAndDragsAreCountedAndSavedAsOneTicket() throws Exception {
        TestServer.start();
        LotteryNumsFragment page = danTuoPage("shuangseqiu");
        tap(page.numsViews.get(0), 1, 2);
        tap(page.numsViews.get(1), 3, 4, 5, 6, 7);
        tap(page.numsViews.get(2), 9);
        // 2 bankers and 4 of the 5 drags make the 6 reds of a ticket: C(5,4) = 5 bets
        String summary = page.hasSelectedView.getText().toString();
        assertTrue(summary, summary.contains("共5注 合计¥10"));
        page.getView().findViewById(R.id.save_btn).performClick();
        Dialog where = ShadowDialog.getLatestDialog();
        where.findViewById(R.id.btnSaveNumLibrary).performClick();

        Context app = RuntimeEnvironment.getApplication();
        ArrayList<TicketRecord> saved = new MyNumsDbManager(app).queryRecords("shuangseqiu");
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).playType);
        assertEquals("01,02&03,04,05,06,07+09", saved.get(0).numbers);
        assertEquals(page.customIssue, saved.get(0).issue);

        // 大乐透: 5 front numbers of 2 bankers and 3 of 4 drags, 2 back of 1 banker and 1 of 2 drags: 4 x 2 bets
        LotteryNumsFragment daletou = danTuoPage("daletou");
        tap(daletou.numsViews.get(0), 1, 2);
        tap(daletou.numsViews.get(1), 3, 4, 5, 6);
        tap(daletou.numsViews.get(2), 1);
        tap(daletou.numsViews.get(3), 2, 3);
        summary = daletou.hasSelectedView.getText().toString();
        assertTrue(summary, summary.contains("蓝胆1个 蓝拖2个 共8注"));
    }
}
