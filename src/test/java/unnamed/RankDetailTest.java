package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The longest-run rank of one prediction kind that the oppo build opens from its push link. */
@RunWith(RobolectricTestRunner.class)
public class RankDetailTest {

    @Test
    public void rankDetailListsTheRankAndPagesOnFromTheLastRank() throws Exception {
        final List<Request> sent = new ArrayList<>();
        RequestManager manager = RequestManager.getInstance();
        RequestQueue appQueue = manager.requestQueue;
        String packageName = SysInfo.packageName;
        manager.requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        try {
            SysInfo.packageName = "oppo";
            AppPrefs.instance.preferences.edit().putBoolean(SysInfo.IS_PREVIOUS_SHOW_PREDICTION, true).commit();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            PushManager.handleDeepLink(from, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("pelmebex://app/predict_successive?lottery_key=shuangseqiu&predict_id=3&sub_title=红球杀码")), true);
            PredictionRankDetailFragment page = (PredictionRankDetailFragment) AccountTestSupport.host(shadowOf(from).getNextStartedActivity());

            ApiRequest first = ((EncryptedJsonRequest) sent.get(sent.size() - 1)).apiRequest;
            assertTrue(first.url, first.url.contains("/v7/rank/ranklist?lottery_key=shuangseqiu&rank_type=1&predict_id=3&master_type=&is_predict=0&max_rank=0&count=20"));
            first.callback.onSuccess(first.requestCode, new JSONObject("{\"data\":["
                    + "{\"rank\":1,\"n_in_m\":\"10中8\",\"review_count\":\"321\",\"user\":{\"id\":5,\"name\":\"老王\",\"shuangseqiu_price\":8}},"
                    + "{\"rank\":2,\"n_in_m\":\"10中7\",\"review_count\":\"12\",\"user\":{\"id\":6,\"name\":\"小李\"}}]}"), null);
            AccountTestSupport.layOut(page.getActivity().getWindow().getDecorView());

            assertEquals(View.GONE, page.statusLayout.getVisibility());
            View row = AccountTestSupport.rowWith(page.recyclerView, R.id.tv_prechild_title);
            assertEquals("老王", ((TextView) row.findViewById(R.id.tv_prechild_title)).getText().toString());
            assertEquals("查看数 321", ((TextView) row.findViewById(R.id.tv_prechild_look)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_prechild_paidfalg).getVisibility());

            row.findViewById(R.id.group).performClick();
            Intent detail = shadowOf(page.getActivity()).getNextStartedActivity();
            assertEquals("5", detail.getStringExtra("master_id"));

            // loading more continues after the last rank shown
            new MultiModeCallback(page, (byte) 19).onConfirm();
            ApiRequest next = ((EncryptedJsonRequest) sent.get(sent.size() - 1)).apiRequest;
            assertTrue(next.url, next.url.contains("&max_rank=2&count=20"));
        } finally {
            manager.requestQueue = appQueue;
            SysInfo.packageName = packageName;
        }
    }
}
