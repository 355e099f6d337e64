package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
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

/** 购彩随记 -> 添加历史笔记 -> a lottery: the issue dialog lists the server's stored issues of that lottery, newest first. */
@RunWith(RobolectricTestRunner.class)
public class HistoryNoteIssuesTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void aPickedLotteryOffersItsStoredIssuesNewestFirst() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/master")))).setup().get();
        ((JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1")).invoke("openLotteryNote", "");
        LotteryDiaryFragment diary = (LotteryDiaryFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(page));

        diary.getView().findViewById(R.id.btnAddHistoryLotteryNote).performClick();
        TestServer.idle(100);
        RecyclerView lotteries = ShadowDialog.getLatestDialog().findViewById(R.id.rv_nation);
        DrawsTestSupport.row(lotteries.getAdapter(), lotteries, 0).performClick(); // 双色球

        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_issue) != null, 5000));
        Dialog issues = ShadowDialog.getLatestDialog();
        List<String> stored = new ArrayList<>();
        for (JsonElement draw : store.obj("draws").getAsJsonArray("shuangseqiu")) {
            stored.add(0, draw.getAsJsonObject().get("issue").getAsString());
        }
        assertEquals(stored, diary.cachedNotes);
        assertEquals(stored.size(), ((RecyclerView) issues.findViewById(R.id.rv_issue)).getAdapter().getItemCount());
    }
}
