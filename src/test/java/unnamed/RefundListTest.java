package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.experimentalprediction.MasterdetailActivity;
import com.pelmebex.experimentalprediction.UnwinRefundActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "不中退款" list of recommended masters, opened from its push link. */
@RunWith(RobolectricTestRunner.class)
public class RefundListTest {

    @Test
    public void refundLinkListsTheRecommendedMastersAndOpensOne() throws Exception {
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
            // prediction links are followed only while the app shows predictions
            AppPrefs.instance.preferences.edit().putBoolean(SysInfo.IS_PREVIOUS_SHOW_PREDICTION, true).commit();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmebex://app/refund?lottery_key=shuangseqiu"));
            PushManager.handleDeepLink(from, link, true);
            Intent started = shadowOf(from).getNextStartedActivity();
            UnwinRefundActivity page = Robolectric.buildActivity(UnwinRefundActivity.class, started).setup().get();

            ApiRequest request = ((EncryptedJsonRequest) sent.get(sent.size() - 1)).apiRequest;
            assertTrue(request.url, request.url.contains("/v7/rank/recommendmaster?lottery_key=shuangseqiu&page=0&count=10"));
            request.callback.onSuccess(request.requestCode, new JSONObject("{\"data\":["
                    + "{\"recommend_reason\":\"近10期中7期\",\"user\":{\"id\":5,\"name\":\"老王\",\"shuangseqiu_price\":8}},"
                    + "{\"recommend_reason\":\"稳定\",\"user\":{\"id\":6,\"name\":\"小李\"}}]}"), null);
            AccountTestSupport.layOut(page.getWindow().getDecorView());

            assertEquals(View.GONE, page.statusLayout.getVisibility());
            View row = AccountTestSupport.rowWith(page.recyclerView, R.id.tv_prechild_title);
            assertNotNull(row);
            assertEquals("老王", ((TextView) row.findViewById(R.id.tv_prechild_title)).getText().toString());
            assertEquals("近10期中7期", ((TextView) row.findViewById(R.id.tv_prechild_dedc)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_prechild_paidfalg).getVisibility());

            row.findViewById(R.id.group).performClick();
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals(MasterdetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("shuangseqiu", detail.getStringExtra("lottery_key"));
            assertEquals("5", detail.getStringExtra("master_id"));
        } finally {
            manager.requestQueue = appQueue;
        }
    }
}
