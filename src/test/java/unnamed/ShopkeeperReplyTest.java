package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
 * The shopkeeper recommendation against the server: the trend chart's 彩店推荐 button (online settings, showType
 * 3) asks for the shop its orderId names among the trend chart's shops and opens that shopkeeper's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopkeeperReplyTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
        // the recommendation names the second shop
        store.obj("online_conf").getAsJsonObject("lotteryShopConfig").getAsJsonArray("trendGraph").get(0).getAsJsonObject()
                .addProperty("orderId", "2");
    }

    @Test
    public void recommendationOpensTheNamedShopkeepersPage() throws Exception {
        DrawsTestSupport.awaitConfigs();
        // the online settings from the server (asked at the app's start, and again when forced)
        OnlineSettings.instance.checkUpdate(true);
        assertTrue(TestServer.await(() -> OnlineSettings.instance.lotteryShopConfig != null && OnlineSettings.instance.lotteryShopConfig.has("trendGraph"), 5000));
        FragmentSpec spec = new FragmentSpec(TrendFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        HostActivity chart = DrawsTestSupport.show(spec);
        TextView recommend = chart.findViewById(R.id.tvTicketTrend);
        assertEquals("彩店推荐", recommend.getText().toString());
        recommend.performClick();
        assertTrue(TestServer.await(() -> org.robolectric.Shadows.shadowOf(chart).peekNextStartedActivity() != null, 5000));
        View page = DrawsTestSupport.next(chart).currentFragment.getView();
        JsonObject shop = store.array("shops").get(1).getAsJsonObject();
        assertEquals(shop.get("name").getAsString(), ((TextView) page.findViewById(R.id.tvShopkeeperName)).getText().toString());
        assertEquals(shop.get("descript").getAsString(), ((TextView) page.findViewById(R.id.tvDescribe)).getText().toString());
    }
}
