/*
 * Covers the feedback page and the settings route to the web message page. Posting feedback is
 * checked through the toast for empty text, the success dialog, the stored record and OK finishing
 * the activity. The message page test drives the page's JavaScript bridge the way its script
 * would. The last test checks that the page's file chooser answers its callback when the choice
 * dialog is backed out of. The @After hook closes every screen a test opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmebex.activity.CommonFeedBackWebViewActivity;
import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;
import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.Server;

/**
 * Feedback page: the text is required; a sent feedback is confirmed, and OK closes the page. Settings' 联系我们
 * opens the server's message page, whose follow command shows the WeChat account to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @After
    public void closeScreens() {
        // Runs after each test so activities opened in one don't affect the next.
        AccountTestSupport.closeScreens();
    }

    @Test
    public void feedbackIsPostedAndItsConfirmationClosesThePage() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        FeedbackFragment feedback = (FeedbackFragment) AccountTestSupport.host(FeedbackFragment.class);
        // With an empty detail field the button only shows a toast and sends nothing.
        feedback.getView().findViewById(R.id.btnFeedback).performClick();
        assertEquals("请输入反馈内容", AccountTestSupport.lastToast());

        feedback.detailInput.setText("开奖推送太慢");
        feedback.contactInput.setText("13800138000");
        feedback.getView().findViewById(R.id.btnFeedback).performClick();
        // The dialog appears only after the server answers, so the test polls for it.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("反馈成功", ((TextView) done.findViewById(R.id.contents_main)).getText().toString());
        JsonObject kept = store.array("feedback").get(0).getAsJsonObject();
        assertEquals("开奖推送太慢", kept.get("detail").getAsString());
        assertEquals("13800138000", kept.get("contact").getAsString());
        // The stored record is tied to the signed-in account, id 101.
        assertEquals(101, kept.get("user_id").getAsInt());

        done.findViewById(R.id.btn_ok).performClick();
        assertTrue(feedback.getActivity().isFinishing());
    }

    @Test
    public void contactUsOpensTheServersMessagePageAndItsFollowCommand() throws Exception {
        TestServer.start();
        MoreFragmentActivityBase more = Robolectric.buildActivity(MoreFragmentActivityBase.class).setup().get();
        ListView list = more.listView;
        // Stays -1 if no row is titled 联系我们; when several match, the loop keeps the last index.
        int contact = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MessagePageItem && "联系我们".equals(((MessagePageItem) item).title)) {
                contact = i;
            }
        }
        // performItemClick needs a row view, built here from the adapter because the list isn't
        // laid out.
        list.performItemClick(list.getAdapter().getView(contact, null, list), contact, contact);
        Intent next = shadowOf(more).getNextStartedActivity();
        CommonFeedBackWebViewActivity page = Robolectric.buildActivity(CommonFeedBackWebViewActivity.class, next).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The loaded URL begins with the message page URL on the app's host and may carry query
        // parameters after it.
        assertTrue(url, url.startsWith(UrlBuilder.build("v8/share/messagepage")));

        // The page registers its bridge on the web view under this name, so the test calls it as
        // the page's script would.
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1");
        // a follow entry that names no account
        bridge.invoke("web_ad", "{\"type\":\"weixin_search\",\"target\":\"\"}");
        // An empty target shows the 下架 toast instead of opening the follow page.
        assertEquals("此广告已下架", AccountTestSupport.lastToast());
        bridge.invoke("web_ad", "{\"type\":\"weixin_search\",\"target\":\"wangcaicaipiao\"}");
        // A named target starts a new screen that shows the account in its text.
        WxAttentionFragment follow = (WxAttentionFragment) AccountTestSupport.host(shadowOf(page).getNextStartedActivity());
        assertEquals("关注公众号：wangcaicaipiao", follow.numberText.getText().toString());
    }

    /** Backing out of the message page's photo/album choice answers the page, so that it can ask for a file again. */
    @Test
    public void backingOutOfThePhotoChoiceAnswersThePage() throws Exception {
        TestServer.start();
        // External storage is marked mounted before the page is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CommonFeedBackWebViewActivity page = Robolectric.buildActivity(CommonFeedBackWebViewActivity.class,
                new Intent().putExtra("url", UrlBuilder.build("v8/share/messagepage"))).setup().get();
        List<Uri[]> answers = new ArrayList<>();
        // onShowFileChooser returns true when the page takes the request; answers::add is the
        // callback the web view would pass.
        assertTrue(shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, answers::add, null));
        ShadowDialog.getLatestDialog().onBackPressed();
        PickerTestSupport.idle();
        // Exactly one answer arrives, so the callback is called once rather than left pending.
        assertEquals(1, answers.size());
    }
}
