/*
 * Drives a web page's share command through its JavaScript bridge and checks the app's share
 * dialog. The WeChat button only shows a toast and leaves the dialog open, because WeChat is not
 * installed. The QZone button closes the dialog and reports a share reward for the article, which
 * the server records in its "shares" array.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmebex.activity.WebViewJsBridgeActivity;
import com.pelmebex.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * A page's share command opens the app's share dialog (the app is registered with the share SDKs): WeChat,
 * not installed, only says so; a share to QZone asks the server for the article's share reward.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    @Test
    public void pageShareOpensTheShareDialogAndAsksTheReward() throws Exception {
        Server.Store store = TestServer.start();
        // The page is built on a URL from UrlBuilder, so its requests go to the test server.
        WebViewJsBridgeActivity page = Robolectric.buildActivity(WebViewJsBridgeActivity.class,
                new Intent().setData(Uri.parse(UrlBuilder.build("html/article")))).setup().get();
        // The bridge object registered under this name is called directly, in place of running
        // page script.
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1");
        // The payload names the article, 7, that the reward report should carry.
        bridge.invoke("share", "{\"title\":\"双色球开奖\",\"description\":\"第2026150期\",\"url\":\""
                + UrlBuilder.build("html/article?id=7") + "\",\"pageId\":\"news\",\"article_id\":7}");
        // The dialog is shown from posted work, so the main loop runs before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("分享", ((TextView) share.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_qzone).getVisibility());

        share.findViewById(R.id.share_weixin).performClick();
        // WeChat is not installed, so its button only shows this toast and the dialog stays open
        // for another choice.
        assertEquals("无法打开微信,请先安装微信.", AccountTestSupport.lastToast());
        assertTrue(share.isShowing());

        share.findViewById(R.id.share_qzone).performClick();
        assertFalse(share.isShowing());
        // The reward request goes out after the dialog closes; this waits up to 20 seconds (5000 ×
        // 4) for the server to record it.
        assertTrue(TestServer.await(() -> store.array("shares").size() == 1, 5000));
        JsonObject reward = store.array("shares").get(0).getAsJsonObject();
        // The numeric article_id is compared as a string.
        assertEquals("7", reward.get("article_id").getAsString());
        assertEquals("QQZone", reward.get("platform").getAsString());
    }
}
