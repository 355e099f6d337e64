/*
 * Covers the my numbers page (LotteryInfoFragment) against the local ticket database and the test
 * server. Tickets are inserted with MyNumsDbManager before the page is hosted. Each test then
 * reads the page's displayItems, where tickets sit among other rows: a FilterOption at index 1 and
 * an AccountSummary at the end. Two tests set the revert_db_comment flag so the one-time issue
 * migration is skipped, and two let it run after the home tab has filled LotteryCache with the
 * newest draws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.doubleball.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My numbers: a lottery's saved numbers are listed, those picked in edit mode are deleted, and tickets of a
 * drawn issue show its draw.
 */
@RunWith(RobolectricTestRunner.class)
public class MyNumbersTest {
    /**
     * The server is started once for the whole class, since every test either loads draws from it
     * or runs in an app that may ask it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Counts only TicketRecord items, because displayItems also holds header, filter and summary
     * rows.
     */
    private static int tickets(LotteryInfoFragment page) {
        int count = 0;
        for (Object item : page.displayItems) {
            if (item instanceof TicketRecord) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void savedNumbersAreListedAndTheSelectedOnesDeleted() {
        Context app = RuntimeEnvironment.getApplication();
        MyNumsDbManager db = new MyNumsDbManager(app);
        // Two 双色球 tickets and one 大乐透 ticket are stored, so the test can check that deleting on
        // one lottery's page leaves the other's tickets alone.
        db.insertRecord(new TicketRecord(0, "shuangseqiu", "2025100", "01,02,03,04,05,06+07"));
        db.insertRecord(new TicketRecord(0, "shuangseqiu", "2025101", "08,09,10,11,12,13+14"));
        db.insertRecord(new TicketRecord(0, "daletou", "2025100", "01,02,03,04,05+01,02"));
        // the one-time issue migration (RevertDbTask) has run before
        AppPrefs.SettingsPrefs.putBoolean("revert_db_comment_shuangseqiu", true);

        LotteryInfoFragment page = (LotteryInfoFragment) AccountTestSupport.host(LotteryInfoFragment.class, "lottery_key", "shuangseqiu");
        assertEquals(2, tickets(page));
        assertEquals(View.VISIBLE, page.numberRecycler.getVisibility());
        // The adapter holds more than the two tickets because the other rows are also listed.
        assertTrue(page.numberRecycler.getAdapter().getItemCount() > 2);

        // operationView switches the page into edit mode, which is what shows the bottom selection
        // bar.
        page.operationView.performClick();
        assertEquals(View.VISIBLE, page.bottomSelectionBar.getVisibility());
        page.rootView.findViewById(R.id.selection_selectAll).performClick();
        assertTrue(page.deleteButton.isEnabled());
        page.deleteButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_delete).performClick();
        // Lets the deletion and the reload of the list finish before the database and the page are
        // checked.
        PickerTestSupport.idle();

        assertEquals(0, db.queryRecords("shuangseqiu").size());
        assertEquals(1, db.queryRecords("daletou").size());
        assertEquals(0, tickets(page));
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
    }

    @Test
    public void groupTicketsOfThreeDigitGamesAreCountedByTheirBets() {
        MyNumsDbManager db = new MyNumsDbManager(RuntimeEnvironment.getApplication());
        // 组三 (category 3): 重号 1 or 2 with 单号 3, two bets; 组六 (category 4): 4 digits, C(4,3) bets
        db.insertRecord(new TicketRecord(3, "fucai3d", "2025100", "1,2+3"));
        // 组六 with four digits is C(4,3) = 4 bets, and 组三 with two 重号 and one 单号 is 2 bets.
        db.insertRecord(new TicketRecord(4, "fucai3d", "2025100", "4,5,6,7"));
        AppPrefs.SettingsPrefs.putBoolean("revert_db_comment_fucai3d", true);

        LotteryInfoFragment page = (LotteryInfoFragment) AccountTestSupport.host(LotteryInfoFragment.class, "lottery_key", "fucai3d");

        assertEquals(2, tickets(page));
        // The last display item is the summary. Its count adds up bets, not tickets: 2 + 4 = 6.
        AccountSummary total = (AccountSummary) page.displayItems.get(page.displayItems.size() - 1);
        assertEquals(6, total.count);
    }

    @Test
    public void fromMyZoneTicketsMoveToTheNewestIssueAndShowItsDraw() throws Exception {
        MyNumsDbManager db = new MyNumsDbManager(RuntimeEnvironment.getApplication());
        // The ticket is stored at issue 2026149, one before the newest stored draw, so moving it
        // to 2026150 can be observed.
        db.insertRecord(new TicketRecord(0, "shuangseqiu", "2026149", "01,02,03,04,05,06+07"));
        // the draws tab's newest draws (双色球 2026150) have come
        DrawsTestSupport.awaitConfigs();
        // Hosting the home tab makes it fetch the newest draws into LotteryCache, which the
        // migration needs before it can move tickets.
        AccountTestSupport.host(LotteryHomeTabFragment.class);
        assertTrue(TestServer.await(() -> LotteryCache.entries.containsKey("shuangseqiu"), 5000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is my zone, and its fragment is read from the same index of main.fragments.
        main.tabLayout.getChildAt(2).performClick();
        PickerTestSupport.idle();
        MyZoneFragment zone = (MyZoneFragment) main.fragments.get(2);
        // opened with no lottery key, the one-time issue migration (RevertDbTask) moves every ticket to the newest issue
        LotteryInfoFragment first = numbers(main, zone);
        // The newest issue appears as the extra of the FilterOption at index 1, once the migration
        // has run.
        assertTrue(TestServer.await(() -> first.displayItems.size() > 1 && "2026150".equals(((FilterOption) first.displayItems.get(1)).extra), 5000));
        // reopened, the draw of that issue (v6/lotterynums/batch) shows
        LotteryInfoFragment page = numbers(main, zone);
        assertTrue(TestServer.await(() -> page.issueNumberMap.containsKey("2026150"), 5000));
        // This draw string is the one the test server returns for 双色球 2026150.
        assertEquals("02,08,10,21,22,29+07", page.issueNumberMap.get("2026150"));
    }

    @Test
    public void aLotterysIssueMigrationLeavesOtherLotteriesTickets() throws Exception {
        MyNumsDbManager db = new MyNumsDbManager(RuntimeEnvironment.getApplication());
        // tickets kept without an issue, one of each lottery
        db.insertRecord(new TicketRecord(0, "shuangseqiu", "", "01,02,03,04,05,06+07"));
        db.insertRecord(new TicketRecord(0, "daletou", "", "01,02,03,04,05+01,02"));
        DrawsTestSupport.awaitConfigs();
        AccountTestSupport.host(LotteryHomeTabFragment.class);
        assertTrue(TestServer.await(() -> LotteryCache.entries.containsKey("shuangseqiu"), 5000));
        // 双色球's numbers page moves its own ticket to its newest issue, and only that one
        AccountTestSupport.host(LotteryInfoFragment.class, "lottery_key", "shuangseqiu");
        assertTrue(TestServer.await(() -> "2026150".equals(db.queryRecords("shuangseqiu").get(0).issue), 5000));
        // The 大乐透 ticket keeps its empty issue, which shows the migration was limited to the
        // page's own lottery.
        assertEquals("", db.queryRecords("daletou").get(0).issue);
    }

    private static LotteryInfoFragment numbers(MainActivity main, MyZoneFragment zone) {
        // Clearing the queue first makes getNextStartedActivity return the page this click starts,
        // not one started earlier in the test.
        shadowOf(main).clearNextStartedActivities();
        zone.contentView.findViewById(R.id.numbers).performClick();
        return (LotteryInfoFragment) AccountTestSupport.host(shadowOf(main).getNextStartedActivity());
    }
}
