/*
 * Sends a ticket from the number library to the lottery diary, first signed out and then signed
 * in, and reads the diary rows the server returns. The ticket is inserted straight into the local
 * database. Diary rows are checked by position, so this test fixes their order: winnings, lottery
 * and draw, ticket numbers, then bet and detail. The store is started once for the class, and each
 * test signs out afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * Lottery notes (购彩随记): a ticket saved to the diary is listed under its day with its bet, the draw of
 * its issue and what it won; not signed in, the note is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryDiaryTest {
    /**
     * The server's store is shared by every test in the class.
     */
    private static Server.Store store;

    @BeforeClass
    public static void startServer() throws Exception {
        store = TestServer.start();
    }

    /**
     * Signs out after each test so the next one starts without a session.
     */
    @After
    public void signOut() {
        AccountTestSupport.signOut();
    }

    /**
     * Binds the row at position and returns the text of the TextView with the given id.
     */
    private static String text(ResultAdapter adapter, RecyclerView parent, int position, int id) {
        return ((TextView) DrawsTestSupport.row(adapter, parent, position).findViewById(id)).getText().toString();
    }

    @Test
    public void aTicketOfTheLibraryGoesToTheDiaryWithTheDrawOfItsIssueAndItsWinnings() throws Exception {
        // a ticket of the drawn issue 2026150 (02,08,10,21,22,29 + 07) in 号码库: five reds and the blue hit
        new MyNumsDbManager(RuntimeEnvironment.getApplication())
                .insertRecord(new TicketRecord(0, "shuangseqiu", "2026150", "02,08,10,21,22,30+07"));
        // Set before the page is hosted so the page reads this value when it loads.
        AppPrefs.SettingsPrefs.putBoolean("revert_db_comment_shuangseqiu", true);
        LotteryInfoFragment library = (LotteryInfoFragment) AccountTestSupport.host(LotteryInfoFragment.class, "lottery_key", "shuangseqiu");
        int row = 0;
        // Skips rows that are not tickets, and tickets whose drawRow is not 0, stopping at the
        // first ticket with drawRow 0.
        while (!(library.displayItems.get(row) instanceof TicketRecord) || ((TicketRecord) library.displayItems.get(row)).drawRow != 0) {
            row++;
        }
        View ticket = DrawsTestSupport.row(library.numberAdapter, library.numberRecycler, row);
        ticket.findViewById(R.id.operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveLotteryNote).performClick();
        // Signed out, the save is refused and only the 请先登录 toast appears.
        TestServer.idle(1000);
        assertEquals("请先登录", AccountTestSupport.lastToast());

        // Signs in with the server's known account; the same ticket view is then used again.
        AccountTestSupport.signInAt("13800138000", "abc123");
        ticket.findViewById(R.id.operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveLotteryNote).performClick();
        // The confirmation dialog with btn_ok appears only after the server takes the note, so the
        // test waits for it.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        LotteryDiaryFragment page = (LotteryDiaryFragment) AccountTestSupport.host(
                shadowOf(library.getActivity()).getNextStartedActivity());
        // The server's answer fills five rows; rows 0 to 3 are the ones checked below.
        assertTrue(TestServer.await(() -> page.adapter.getItemCount() == 5, 5000));
        ResultAdapter adapter = page.adapter;
        assertEquals(View.VISIBLE, page.diaryList.getVisibility());
        RecyclerView list = page.recyclerView;
        // The draw 02 08 10 21 22 29 + 07 matches five reds and the blue, while 30 misses 29. That
        // is 三等奖, 3000元 on a 2元 single bet.
        assertEquals("中奖3000元", text(adapter, list, 0, R.id.tvHitMoney));
        assertEquals("双色球", text(adapter, list, 1, R.id.lotteryName));
        assertEquals("第2026150期", text(adapter, list, 1, R.id.lotteryIssue));
        assertEquals("02 08 10 21 22 29 + 07", text(adapter, list, 1, R.id.tvNums));
        assertEquals("02 08 10 21 22 30 + 07", text(adapter, list, 2, R.id.nums));
        assertEquals("投入2元", text(adapter, list, 3, R.id.lotteryAmount));
        assertEquals("中奖3000元", text(adapter, list, 3, R.id.lotteryPrize));
        assertEquals("三等奖 1注 3000元", text(adapter, list, 3, R.id.tvDetail));
    }
}
