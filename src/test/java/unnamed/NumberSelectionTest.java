/*
 * Tests the lottery number-picking pages against a test server that is restarted before each test,
 * with a sign-out after each test. Pages are reached through PickerTestSupport.page with a lottery
 * key and a page index. Tests click balls on NumsView rows and press the shake and save buttons.
 * They then check the dialogs, the local records read through MyNumsDbManager, and the notes the
 * server stored. One test removes the 双色球 draws from the store, so the page has no next issue and
 * must ask the user for one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Number picking (彩票选号): balls are picked by hand or by shaking, and saved to my numbers and the diary. */
@RunWith(RobolectricTestRunner.class)
public class NumberSelectionTest {
    /**
     * Reassigned before every test, because a fresh server starts each time.
     */
    private static Server.Store store;

    @Before
    public void startServer() throws Exception {
        store = TestServer.start();
    }

    @After
    public void signOut() {
        // Signing out after each test keeps a signed-in user from carrying over into a test that
        // expects none.
        AccountTestSupport.signOut();
    }

    @Test
    public void pickedBallsShowTheirMissesAndAreSavedToTheLibraryAndTheDiary() throws Exception {
        AccountTestSupport.signInAt("13800138000", "abc123");
        SubmitPresenter page = (SubmitPresenter) PickerTestSupport.page("shuangseqiu", 1);
        NumsView red = page.numsViews.get(0);
        NumsView blue = page.numsViews.get(1);
        // the misses of the stored draws: the newest draw's numbers have missed no draw
        assertTrue(TestServer.await(() -> red.getSubItemsDes() != null && red.getSubItemsDes().size() == 33, 5000));
        JsonArray draws = store.obj("draws").getAsJsonArray("shuangseqiu");
        // The last element of the stored array is taken as the newest draw; its result splits into
        // reds at 0 to 5 and the blue at 6.
        JsonObject last = draws.get(draws.size() - 1).getAsJsonObject();
        String[] newest = last.get("result").getAsString().split(",");
        // the next issue (asked of the draws' nextissue) is known
        String issue = String.valueOf(last.get("issue").getAsLong() + 1);
        assertTrue(TestServer.await(() -> issue.equals(page.customIssue), 5000));
        // Items are indexed from 0 while balls count from 1, so ball n's miss text is at n - 1; a
        // ball in the newest draw has missed 0 draws.
        assertEquals("0", red.getSubItemsDes().get(Integer.parseInt(newest[0]) - 1).getText().toString());
        assertEquals("0", blue.getSubItemsDes().get(Integer.parseInt(newest[6]) - 1).getText().toString());

        // too few reds: the page says so and saves nothing
        for (int i = 0; i < 3; i++) {
            red.getSubItem(i).performClick();
        }
        page.getView().findViewById(R.id.save_btn).performClick();
        assertEquals("需要至少选择6个红球", ((CommonDialog) ShadowDialog.getLatestDialog()).contentsMain.getText().toString());
        // The error dialog is dismissed so later getLatestDialog calls reach the save dialog
        // instead.
        ShadowDialog.getLatestDialog().dismiss();
        // Items 3 to 5 complete balls 01 to 06, and blue item 6 is ball 07, so the record reads
        // "01,02,03,04,05,06+07".
        for (int i = 3; i < 6; i++) {
            red.getSubItem(i).performClick();
        }
        blue.getSubItem(6).performClick();

        page.getView().findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveNumLibrary).performClick();
        ArrayList<TicketRecord> saved = new MyNumsDbManager(RuntimeEnvironment.getApplication()).queryRecords("shuangseqiu");
        assertEquals(1, saved.size());
        assertEquals("01,02,03,04,05,06+07", saved.get(0).numbers);
        assertEquals(issue, saved.get(0).issue);

        page.getView().findViewById(R.id.save_btn).performClick();
        // Saving to the diary goes through the server; the test waits for both the result dialog's
        // ok button and a note stored under "101".
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveLotteryNote).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null
                && store.obj("lottery_notes").has("101"), 5000));
        JsonObject note = store.obj("lottery_notes").getAsJsonArray("101").get(0).getAsJsonObject();
        assertEquals("01,02,03,04,05,06+07", note.get("nums").getAsString());
        assertEquals(issue, note.get("issue").getAsString());
    }

    @Test
    public void withoutANextIssueTheSaveAsksForOneAndRefusesAnEmptyOne() throws Exception {
        // the server has no 双色球 draw to tell the next issue by
        JsonArray draws = store.obj("draws").remove("shuangseqiu").getAsJsonArray();
        String issue = String.valueOf(draws.get(draws.size() - 1).getAsJsonObject().get("issue").getAsLong() + 1);
        SubmitPresenter page = (SubmitPresenter) PickerTestSupport.page("shuangseqiu", 1);
        page.getView().findViewById(R.id.shaking_btn).performClick();
        page.getView().findViewById(R.id.save_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveNumLibrary).performClick();
        assertTrue(page.customIssue.isEmpty());

        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        // OK with an empty input shows the format toast, and the same dialog stays in use for the
        // next attempt.
        ask.okButton.performClick();
        assertEquals("输入格式有误，请重新输入", AccountTestSupport.lastToast());
        ask.contentsInput.setText(issue);
        ask.okButton.performClick();
        ArrayList<TicketRecord> saved = new MyNumsDbManager(RuntimeEnvironment.getApplication()).queryRecords("shuangseqiu");
        assertEquals(1, saved.size());
        assertEquals(issue, saved.get(0).issue);
    }

    @Test
    public void aShakePicksTheBallsOfOneBet() {
        SubmitPresenter page = (SubmitPresenter) PickerTestSupport.page("shuangseqiu", 1);
        // Item 10 (ball 11) is picked before the shake; exactly six reds afterwards shows the
        // shake replaced that pick rather than adding to it.
        page.numsViews.get(0).getSubItem(10).performClick();

        page.getView().findViewById(R.id.shaking_btn).performClick();

        // 普通 asks for at least 6 red (of 33) and 1 blue (of 16)
        assertEquals(6, page.numsViews.get(0).getSelectCount());
        assertEquals(1, page.numsViews.get(1).getSelectCount());
    }

    @Test
    public void aShakeOnGroupThreePicksADoubleAndAnotherSingle() {
        LotteryNumsFragment page = (LotteryNumsFragment) PickerTestSupport.page("fucai3d", 2);
        // Page index 2 of 福彩3D is the 组三 bet.
        assertEquals("组三", page.currentBet.name);

        page.getView().findViewById(R.id.shaking_btn).performClick();

        // 组三: one 重号 and one 单号, never the same digit
        NumsView twice = page.numsViews.get(0);
        NumsView once = page.numsViews.get(1);
        assertEquals(1, twice.getSelectCount());
        assertEquals(1, once.getSelectCount());
        // Checks digits 0 to 9: no digit may be picked as both the double and the single.
        for (int digit = 0; digit < 10; digit++) {
            assertEquals(false, twice.getSubItem(digit).isSelected() && once.getSubItem(digit).isSelected());
        }
    }
}
