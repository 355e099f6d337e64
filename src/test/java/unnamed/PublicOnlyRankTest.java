package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;

import java.util.ArrayList;
import java.util.List;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rank of one prediction kind with its public-only switch (PredictionRankDetailFragment), opened
 * from a rank grid row as the build that shows it ("oppo") opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicOnlyRankTest {
    private final List<Request> sent = new ArrayList<>();
    private RequestQueue appQueue;
    private String packageName;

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
        packageName = SysInfo.packageName;
        SysInfo.packageName = "oppo";
    }

    @After
    public void restore() {
        RequestManager.getInstance().requestQueue = appQueue;
        SysInfo.packageName = packageName;
    }

    private ApiRequest lastRequest() {
        return ((EncryptedJsonRequest) sent.get(sent.size() - 1)).apiRequest;
    }

    private PredictionRankDetailFragment openFromGrid() throws Exception {
        FragmentSpec spec = new FragmentSpec(RankGridFragment.class.getName(), null);
        spec.putString("lotterykey", "shuangseqiu");
        spec.putInt(0, "type");
        HostActivity gridHost = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup().get();
        RankGridFragment grid = (RankGridFragment) gridHost.currentFragment;
        grid.onSuccess(0, new JSONObject("{\"data\":[{\"title\":\"红球\",\"id\":11,\"name\":\"红球杀码\"}]}"), null);
        RecyclerView.ViewHolder row = grid.rankAdapter.onCreateViewHolder(grid.recyclerView, grid.rankAdapter.getItemViewType(1));
        grid.rankAdapter.onBindViewHolder(row, 1);
        row.itemView.findViewById(R.id.pre_rankgrid_group).performClick();

        Intent started = shadowOf(gridHost).getNextStartedActivity();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (PredictionRankDetailFragment) host.currentFragment;
    }

    @Test
    public void publicOnlySwitchReloadsTheRankAndIsRemembered() throws Exception {
        PredictionRankDetailFragment page = openFromGrid();
        assertTrue(lastRequest().url, lastRequest().url.contains("predict_id=11&master_type=&is_predict=0&max_rank=0"));
        lastRequest().callback.onSuccess(0, new JSONObject("{\"data\":[{\"rank\":1,\"user\":{}},{\"rank\":2,\"user\":{}}]}"), null);
        assertEquals(2, page.dataList.size());

        page.publicOnlyCheckBox.performClick();
        assertEquals(0, page.dataList.size());
        assertTrue(page.loadingDialog.isShowing());
        ApiRequest reload = lastRequest();
        assertTrue(reload.url, reload.url.contains("predict_id=11&master_type=&is_predict=1&max_rank=0"));
        reload.callback.onSuccess(0, new JSONObject("{\"data\":[{\"rank\":3,\"user\":{}}]}"), null);
        assertFalse(page.loadingDialog.isShowing());
        assertEquals(1, page.dataList.size());

        // The same rank opened again keeps the switch on and asks for published masters only.
        PredictionRankDetailFragment again = openFromGrid();
        assertTrue(again.publicOnlyCheckBox.isChecked());
        assertTrue(lastRequest().url, lastRequest().url.contains("is_predict=1&max_rank=0"));
    }
}
