package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * Quality shops against the server: the trend chart's 找彩店 button (online settings, showType 4) lists the
 * shops shown on trend charts, ending with a footer; a shopkeeper opens his profile with the shop's pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityShopsTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    @Test
    public void findShopsListsTheTrendChartsShopsAndOneOpensHisProfile() throws Exception {
        DrawsTestSupport.awaitConfigs();
        // the online settings from the server (asked at the app's start, and again when forced)
        OnlineSettings.instance.checkUpdate(true);
        assertTrue(TestServer.await(() -> OnlineSettings.instance.lotteryShopConfig != null && OnlineSettings.instance.lotteryShopConfig.has("trendGraph"), 5000));
        FragmentSpec spec = new FragmentSpec(TrendFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        HostActivity chart = DrawsTestSupport.show(spec);
        TextView find = chart.findViewById(R.id.tvFindLottery);
        assertEquals("找彩店", find.getText().toString());
        find.performClick();
        assertTrue(TestServer.await(() -> org.robolectric.Shadows.shadowOf(chart).peekNextStartedActivity() != null, 5000));
        HostActivity listHost = DrawsTestSupport.next(chart);
        RecyclerView list = listHost.currentFragment.getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // both stored shops are shown on trend charts, then the footer
        assertEquals(store.array("shops").size() + 1, adapter.getItemCount());

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        HostActivity profileHost = DrawsTestSupport.next(listHost);
        JsonObject second = store.array("shops").get(1).getAsJsonObject();
        View profile = profileHost.currentFragment.getView();
        assertEquals(second.get("name").getAsString(), ((TextView) profile.findViewById(R.id.tvShopkeeperName)).getText().toString());
        RecyclerView pictures = profile.findViewById(R.id.recyclerView);
        assertEquals(second.getAsJsonArray("shopPic").size(), pictures.getAdapter().getItemCount());
    }
}
