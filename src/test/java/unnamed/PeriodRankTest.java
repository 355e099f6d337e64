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

/** The week and month rank of one prediction kind, opened from its push link. */
@RunWith(RobolectricTestRunner.class)
public class PeriodRankTest {

    @Test
    public void weekPageAsksTheWeekRankAndListsItsMasters() throws Exception {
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
            PushManager.handleDeepLink(from, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("pelmebex://app/weekly_or_monthly?lottery_key=shuangseqiu&predict_id=3&sub_title=红球杀码")), true);
            SpecFragment rank = AccountTestSupport.host(shadowOf(from).getNextStartedActivity());
            assertTrue(rank instanceof PredictionRankFragment);

            ApiRequest week = null;
            for (Request r : sent) {
                ApiRequest a = ((EncryptedJsonRequest) r).apiRequest;
                if (a.url.contains("/v7/rank/periodranklist?lottery_key=shuangseqiu&predict_id=3&type=1&")) {
                    week = a;
                }
            }
            assertTrue(week != null);
            week.callback.onSuccess(week.requestCode, new JSONObject("{\"data\":{\"issue_list\":[\"2026140\",\"2026139\"],\"masters\":["
                    + "{\"rank\":1,\"n_in_m\":\"6中5\",\"hit_rate\":\"0.8\",\"user\":{\"id\":5,\"name\":\"老王\"}}]}}"), null);

            PredictionNoticeFragment page = (PredictionNoticeFragment) ((MultiTypePagerAdapter) ((PredictionRankFragment) rank).viewPager.getAdapter()).getItem(0);
            AccountTestSupport.layOut(page.getView());
            assertEquals("周榜 2026140期", ((TextView) page.getView().findViewById(R.id.tv_notice_header_name)).getText().toString());
            assertEquals(View.GONE, page.statusLayout.getVisibility());
            View row = AccountTestSupport.rowWith(page.recyclerView, R.id.text);
            assertEquals("1. 老王  6中5", ((TextView) row.findViewById(R.id.text)).getText().toString());
        } finally {
            manager.requestQueue = appQueue;
        }
    }
}
