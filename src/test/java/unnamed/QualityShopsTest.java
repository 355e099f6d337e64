package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * The trend chart's shop buttons against the server (online settings): 找彩店 (showType 4) lists the shops shown on
 * trend charts, ending with a footer, and a shopkeeper opens his profile with the shop's pictures; 彩店推荐 (showType
 * 3) asks for the shop its orderId names among the trend chart's shops and opens that shopkeeper's page.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityShopsTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
        // the recommendation names the second shop
        store.obj("online_conf").getAsJsonObject("lotteryShopConfig").getAsJsonArray("trendGraph").get(0).getAsJsonObject()
                .addProperty("orderId", "2");
    }

    @Test
    public void findShopsListsTheTrendChartsShopsAndOneOpensHisProfile() throws Exception {
        SpecFragment chart = DrawsTestSupport.chartWithShops();
        TextView find = chart.getView().findViewById(R.id.tvFindLottery);
        assertEquals("找彩店", find.getText().toString());
        find.performClick();
        SpecFragment shops = AccountTestSupport.host(AccountTestSupport.nextStarted(chart.getActivity()));
        RecyclerView list = shops.getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // both stored shops are shown on trend charts, then the footer
        assertEquals(store.array("shops").size() + 1, adapter.getItemCount());

        DrawsTestSupport.row(adapter, list, 1).performClick();
        View profile = AccountTestSupport.host(AccountTestSupport.nextStarted(shops.getActivity())).getView();
        JsonObject second = store.array("shops").get(1).getAsJsonObject();
        assertEquals(second.get("name").getAsString(), ((TextView) profile.findViewById(R.id.tvShopkeeperName)).getText().toString());
        RecyclerView pictures = profile.findViewById(R.id.recyclerView);
        assertEquals(second.getAsJsonArray("shopPic").size(), pictures.getAdapter().getItemCount());
    }

    @Test
    public void recommendationOpensTheNamedShopkeepersPage() throws Exception {
        SpecFragment chart = DrawsTestSupport.chartWithShops();
        TextView recommend = chart.getView().findViewById(R.id.tvTicketTrend);
        assertEquals("彩店推荐", recommend.getText().toString());
        recommend.performClick();
        View page = AccountTestSupport.host(AccountTestSupport.nextStarted(chart.getActivity())).getView();
        JsonObject shop = store.array("shops").get(1).getAsJsonObject();
        assertEquals(shop.get("name").getAsString(), ((TextView) page.findViewById(R.id.tvShopkeeperName)).getText().toString());
        assertEquals(shop.get("descript").getAsString(), ((TextView) page.findViewById(R.id.tvDescribe)).getText().toString());
    }
}
