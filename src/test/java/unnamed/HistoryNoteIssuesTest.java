/*
 * Drives the history-note flow end to end under Robolectric against the test server. The web
 * page's JS bridge opens the diary, and the add-history button shows a lottery dialog, then an
 * issue dialog. A picked issue opens the number picker, whose saved pick is checked in a reopened
 * diary. Expected issues and numbers come from the server's store, so they match what the app
 * loaded. Each step waits with TestServer.await or idle before reading views, because server
 * answers arrive asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmebex.activity.WebViewJsBridgeActivity;
import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * 购彩随记 -> 添加历史笔记 -> a lottery: the issue dialog lists the server's stored issues of that lottery, newest first;
 * a chosen issue opens the lottery's number page, and the picked numbers go to the diary under that issue with its prize.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryNoteIssuesTest {
    /**
     * Runs after each test so screens left open here do not carry into the next one.
     */
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void aStoredIssueOfAPickedLotteryTakesANoteWonByThatDraw() throws Exception {
        // Signs in first and keeps the server's store, whose draws give the expected issues and
        // ball numbers below.
        Server.Store store = AccountTestSupport.signedIn();
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        ((JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1")).invoke("openLotteryNote", "");
        // The bridge call starts the diary's activity; nextStarted takes that intent and host
        // attaches its fragment so its views can be clicked.
        LotteryDiaryFragment diary = (LotteryDiaryFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(page));

        diary.getView().findViewById(R.id.btnAddHistoryLotteryNote).performClick();
        TestServer.idle(100);
        // The lottery list is rv_nation in the newest dialog, and row 0 is 双色球, the lottery stored
        // under shuangseqiu.
        RecyclerView lotteries = ShadowDialog.getLatestDialog().findViewById(R.id.rv_nation);
        DrawsTestSupport.row(lotteries.getAdapter(), lotteries, 0).performClick(); // 双色球

        // The issue dialog appears only after the server answers, so the test polls up to five
        // seconds for a dialog holding rv_issue.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_issue) != null, 5000));
        Dialog issues = ShadowDialog.getLatestDialog();
        List<String> stored = new ArrayList<>();
        // Inserting each issue at the front reverses the store's array, so [A, B, C] becomes [C,
        // B, A]. The diary's cached list must equal that order exactly.
        for (JsonElement draw : store.obj("draws").getAsJsonArray("shuangseqiu")) {
            stored.add(0, draw.getAsJsonObject().get("issue").getAsString());
        }
        assertEquals(stored, diary.cachedNotes);
        RecyclerView issueList = issues.findViewById(R.id.rv_issue);
        assertEquals(stored.size(), issueList.getAdapter().getItemCount());

        // an older issue: its number page opens for a note of that issue
        DrawsTestSupport.row(issueList.getAdapter(), issueList, 2).performClick();
        // Picking an issue closes the issue dialog before the picker screen starts.
        assertFalse(issues.isShowing());
        SelectionNumberFragment screen = (SelectionNumberFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(diary.getActivity()));
        screen.viewPager.setCurrentItem(1); // 普通
        TestServer.idle(500); // the next issue is in
        // Index 1 of pageFragments is the 普通 page, matching the tab just selected.
        SubmitPresenter picker = (SubmitPresenter) screen.pageFragments.get(1);
        // the reds and the blue of that draw
        JsonObject draw = DrawsTestSupport.draw(store, "shuangseqiu", 2);
        // The result is comma separated, with six reds then one blue. Entries 0 to 5 go to
        // numsViews 0 and entry 6 goes to numsViews 1.
        String[] result = draw.get("result").getAsString().split(",");
        for (int i = 0; i < result.length; i++) {
            // Balls are numbered from 1 and sub-items from 0, so ball 07 is sub-item 6.
            picker.numsViews.get(i < 6 ? 0 : 1).getSubItem(Integer.parseInt(result[i]) - 1).performClick();
        }
        picker.getView().findViewById(R.id.save_btn).performClick();
        // The picker activity finishes once the note is saved, which marks the end of the round
        // trip.
        assertTrue(TestServer.await(() -> screen.getActivity().isFinishing(), 5000));

        ((JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1")).invoke("openLotteryNote", "");
        LotteryDiaryFragment notes = (LotteryDiaryFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(page));
        // The reopened diary reloads from the server. Row 1 carries the issue and row 3 the prize,
        // first prize here because all seven picked numbers equal the draw.
        assertTrue(TestServer.await(() -> notes.adapter.getItemCount() == 5, 5000));
        assertEquals("第" + draw.get("issue").getAsString() + "期", text(notes, 1, R.id.lotteryIssue));
        assertEquals("一等奖 1注 5000000元", text(notes, 3, R.id.tvDetail));
    }

    /**
     * Binds the diary row at position through DrawsTestSupport and returns the text of view id in
     * it.
     */
    private static String text(LotteryDiaryFragment diary, int position, int id) {
        return AccountTestSupport.text(DrawsTestSupport.row(diary.adapter, diary.recyclerView, position), id);
    }
}
