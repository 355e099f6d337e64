package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.android.material.tabs.TabLayout;
import com.pelmebex.core.R;
import com.pelmebex.experimentalprediction.MasterdetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The master's prediction detail page, opened as a rank row opens it (ExpertLauncher.startMasterDetail). */
@RunWith(RobolectricTestRunner.class)
public class MasterDetailTest {
    private final List<Request> sent = new ArrayList<>();
    private RequestQueue appQueue;

    @Before
    public void captureRequests() {
        RequestManager manager = RequestManager.getInstance();
        appQueue = manager.requestQueue;
        manager.requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
    }

    @After
    public void restoreQueue() {
        RequestManager.getInstance().requestQueue = appQueue;
    }

    private MasterdetailActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertLauncher.startMasterDetail(from, "shuangseqiu", "77", "", "排行榜");
        Intent started = shadowOf(from).getNextStartedActivity();
        MasterdetailActivity page = Robolectric.buildActivity(MasterdetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private ApiRequest lastRequest() {
        return ((EncryptedJsonRequest) sent.get(sent.size() - 1)).apiRequest;
    }

    @Test
    public void detailAsksTheCurrentPredictionAndShowsATabEachKind() throws Exception {
        MasterdetailActivity page = open();
        ApiRequest request = lastRequest();
        assertTrue(request.url, request.url.contains("/v7/rank/currentpredict?master_id=77&lottery_key=shuangseqiu"));
        assertTrue(page.loadingDialog.isShowing());

        request.callback.onSuccess(request.requestCode, new JSONObject("{\"data\":{\"issue\":\"2026140\",\"predict_info\":["
                + "{\"predict_id\":11,\"predict_name\":\"红球杀码\"},{\"predict_id\":12,\"predict_name\":\"蓝球定胆\"}]}}"), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.loadingDialog.isShowing());
        assertEquals(2, page.previousPager.getAdapter().getCount());
        TabLayout tabs = page.findViewById(R.id.tl_previous_forecast_head);
        assertEquals(2, tabs.getTabCount());
        assertEquals("蓝球定胆", tabs.getTabAt(1).getText().toString());
        CurrentForecastFragment second = (CurrentForecastFragment) ((MultiTypePagerAdapter) page.previousPager.getAdapter()).getItem(1);
        assertEquals("12", second.getArguments().getString("predict_id"));
        assertEquals("77", second.getArguments().getString("master_id"));

        // the first kind's page opens inside the pager
        AccountTestSupport.layOut(page.getWindow().getDecorView());
        CurrentForecastFragment first = (CurrentForecastFragment) ((MultiTypePagerAdapter) page.previousPager.getAdapter()).getItem(0);
        assertTrue(first.isAdded());
    }

    @Test
    public void failedLoadClosesTheDialogAndSaysSo() {
        MasterdetailActivity page = open();
        ApiRequest request = lastRequest();
        request.callback.onError(request.requestCode, new Exception("down"), null);
        assertFalse(page.loadingDialog.isShowing());
        assertEquals("获取当期数据失败", AccountTestSupport.lastToast());
    }

    @Test
    public void payResultReloadsTheDetail() {
        MasterdetailActivity page = open();
        int before = sent.size();
        page.onActivityResult(2011, Activity.RESULT_OK, new Intent());
        assertEquals(before + 1, sent.size());
        assertTrue(lastRequest().url.contains("/v7/rank/currentpredict"));
    }
}
