package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.experimentalprediction.UnwinRefundActivity;
import com.pelmebex.experimentalprediction.module.Master;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pulling the refund list down asks for the recommended masters again and shows the new reply. */
@RunWith(RobolectricTestRunner.class)
public class RefundPullDownTest {
    @Test
    public void pullingTheRefundListDownReloadsItsMasters() throws Exception {
        final List<Request> sent = new ArrayList<>();
        RequestManager manager = RequestManager.getInstance();
        RequestQueue appQueue = manager.requestQueue;
        manager.requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        try {
            AppPrefs.instance.preferences.edit().putBoolean(SysInfo.IS_PREVIOUS_SHOW_PREDICTION, true).commit();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            PushManager.handleDeepLink(from, new Intent(Intent.ACTION_VIEW, Uri.parse("pelmebex://app/refund?lottery_key=daletou")), true);
            UnwinRefundActivity page = Robolectric.buildActivity(UnwinRefundActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            ApiRequest first = ((EncryptedJsonRequest) sent.get(sent.size() - 1)).apiRequest;
            first.callback.onSuccess(first.requestCode, new JSONObject(
                    "{\"data\":[{\"recommend_reason\":\"稳定\",\"user\":{\"id\":6,\"name\":\"小李\"}}]}"), null);
            assertEquals(1, page.items.size());

            page.recyclerView.loadingListener.onCancel();
            ApiRequest again = ((EncryptedJsonRequest) sent.get(sent.size() - 1)).apiRequest;
            assertNotSame(first, again);
            assertTrue(again.url, again.url.contains("/v7/rank/recommendmaster?lottery_key=daletou&page=0&count=10"));
            again.callback.onSuccess(again.requestCode, new JSONObject("{\"data\":["
                    + "{\"recommend_reason\":\"近10期中7期\",\"user\":{\"id\":5,\"name\":\"老王\"}},"
                    + "{\"recommend_reason\":\"稳定\",\"user\":{\"id\":6,\"name\":\"小李\"}}]}"), null);
            assertEquals(2, page.items.size());
            assertEquals("近10期中7期", ((Master) page.items.get(0)).reason);
        } finally {
            manager.requestQueue = appQueue;
        }
    }
}
