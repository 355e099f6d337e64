package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.model.WinWhereFucai3d;
import com.pelmebex.core.R;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * Win places against the server: a 3D draw's link opens the per-province table of its group kind with a totals
 * row, sorted by direct wins (most first) and by sales on a tap; a 双色球 draw's link opens one tab per prize with
 * its provinces.
 */
@RunWith(RobolectricTestRunner.class)
public class WinningDistributionTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    private static String provinces(ArrayList rows) {
        StringBuilder text = new StringBuilder();
        for (Object row : rows) {
            text.append(((WinWhereFucai3d) row).province).append(' ');
        }
        return text.toString().trim();
    }

    private static SpecFragment places(String key, JsonObject draw) throws Exception {
        DrawsTestSupport.awaitConfigs();
        SpecFragment detail = AccountTestSupport.host(LotteryResultDetailFragment.class, "klk11c", key, "kli11d", draw.get("issue").getAsString());
        View link = detail.getView().findViewById(R.id.win_where_lly);
        assertTrue(TestServer.await(link::hasOnClickListeners, 5000));
        link.performClick();
        return AccountTestSupport.host(AccountTestSupport.nextStarted(detail.getActivity()));
    }

    @Test
    public void fucai3dTableIsSortedByWinsThenBySales() throws Exception {
        JsonObject draw = DrawsTestSupport.draw(store, "fucai3d", 0);
        WinWhereFragment table = (WinWhereFragment) places("fucai3d", draw);
        // 0,4,9 has three different digits: its group wins are 组六's
        assertEquals("组6注数", table.winTextZu.getText().toString());
        // stored rows sorted by direct wins, most first, after the totals row
        ArrayList<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : draw.getAsJsonArray("provinces")) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> Long.compare(b.get("dan").getAsLong(), a.get("dan").getAsLong()));
        StringBuilder byWins = new StringBuilder("总计");
        for (JsonObject row : rows) {
            byWins.append(' ').append(row.get("province").getAsString());
        }
        assertEquals(byWins.toString(), provinces(table.adapter.rows));

        table.onClick(table.getView().findViewById(R.id.sale_lly));
        rows.sort((a, b) -> Long.compare(a.get("sale").getAsLong(), b.get("sale").getAsLong()));
        StringBuilder bySales = new StringBuilder();
        for (JsonObject row : rows) {
            bySales.append(row.get("province").getAsString()).append(' ');
        }
        assertEquals(bySales.append("总计").toString(), provinces(table.adapter.rows));
    }

    @Test
    public void shuangseqiuTabsListEachPrizesProvinces() throws Exception {
        JsonObject draw = DrawsTestSupport.draw(store, "shuangseqiu", 0);
        WinResultFragment prizes = (WinResultFragment) places("shuangseqiu", draw);
        assertEquals(6, prizes.tabLayout.getTabCount());
        JsonArray provinces = draw.getAsJsonArray("provinces");
        for (Fragment page : prizes.getChildFragmentManager().getFragments()) {
            // each prize's province rows and the totals row
            assertEquals(provinces.size() + 1, ((WinWhereFragment3) page).adapter.getItemCount());
        }
        assertTrue(prizes.getChildFragmentManager().getFragments().size() > 0);
    }
}
