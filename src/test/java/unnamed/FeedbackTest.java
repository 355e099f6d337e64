package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.pelmebex.core.R;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Feedback page: the text is required; a sent feedback is confirmed, and OK closes the page. Settings' 联系我们
 * opens the server's message page, whose follow command shows the WeChat account to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackIsPostedAndItsConfirmationClosesThePage() throws Exception {
        FeedbackFragment feedback = (FeedbackFragment) AccountTestSupport.host(
                new FragmentSpec(FeedbackFragment.class.getName(), null));
        feedback.getView().findViewById(R.id.btnFeedback).performClick();
        assertEquals("请输入反馈内容", AccountTestSupport.lastToast());

        List<Request> sent = new CopyOnWriteArrayList<>();
        Network server = request -> {
            sent.add(request);
            return new NetworkResponse("{\"status\":\"0\"}".getBytes(StandardCharsets.UTF_8));
        };
        RequestQueue queue = new RequestQueue(new NoCache(), server, 1,
                new ExecutorDelivery(new Handler(Looper.getMainLooper())));
        RequestManager manager = RequestManager.getInstance();
        RequestQueue appQueue = manager.requestQueue;
        manager.requestQueue = queue;
        queue.start();
        Dialog done = null;
        try {
            feedback.detailInput.setText("开奖推送太慢");
            feedback.contactInput.setText("13800138000");
            feedback.getView().findViewById(R.id.btnFeedback).performClick();
            for (int i = 0; i < 500 && done == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                done = ShadowDialog.getLatestDialog();
            }
        } finally {
            queue.stop();
            manager.requestQueue = appQueue;
        }
        Request post = sent.stream().filter(r -> r.getUrl().endsWith("/v6/other/userfeedback")).findFirst().get();
        String body = URLDecoder.decode(new String(post.getBody(), StandardCharsets.UTF_8), "UTF-8");
        assertTrue(body, body.contains("detail=开奖推送太慢") && body.contains("contact=13800138000"));

        assertEquals("反馈成功", ((TextView) done.findViewById(R.id.contents_main)).getText().toString());
        done.findViewById(R.id.btn_ok).performClick();
        assertTrue(feedback.getActivity().isFinishing());
    }

    @Test
    public void contactUsOpensTheServersMessagePageAndItsFollowCommand() throws Exception {
        TestServer.start();
        com.pelmebex.common.fragment.more.MoreFragmentActivityBase more = org.robolectric.Robolectric.buildActivity(
                com.pelmebex.common.fragment.more.MoreFragmentActivityBase.class).setup().get();
        android.widget.ListView list = more.listView;
        int contact = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MessagePageItem && "联系我们".equals(((MessagePageItem) item).title)) {
                contact = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(contact, null, list), contact, contact);
        android.content.Intent next = shadowOf(more).getNextStartedActivity();
        com.pelmebex.activity.CommonFeedBackWebViewActivity page = org.robolectric.Robolectric.buildActivity(
                com.pelmebex.activity.CommonFeedBackWebViewActivity.class, next).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(UrlBuilder.build("v8/share/messagepage")));
        assertTrue(AppUtils.readUrlToString(url).contains("<h1>联系我们</h1>"));

        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("WangcaiJsBridgeV1");
        // a follow entry that names no account
        bridge.invoke("web_ad", "{\"type\":\"weixin_search\",\"target\":\"\"}");
        assertEquals("此广告已下架", AccountTestSupport.lastToast());
        bridge.invoke("web_ad", "{\"type\":\"weixin_search\",\"target\":\"wangcaicaipiao\"}");
        WxAttentionFragment follow = (WxAttentionFragment) AccountTestSupport.host(shadowOf(page).getNextStartedActivity());
        assertEquals("关注公众号：wangcaicaipiao", follow.numberText.getText().toString());
    }
}
