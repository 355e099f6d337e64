package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import server.Server;

/** Shared steps of the draws tests: the configs the app loads from the server, the page a screen opens, stored draws. */
final class DrawsTestSupport {
    private DrawsTestSupport() {
    }

    /** Waits until the app has the server's lottery configs (asked by the application at its start). */
    static void awaitConfigs() throws InterruptedException {
        TestServer.await(() -> LotteryCache.configs.containsKey("shuangseqiu"), 5000);
    }

    /** The page spec of the activity started last. */
    static FragmentSpec nextSpec(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return (FragmentSpec) ((HostActivitySpec) next.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
    }

    /** A lottery's stored draws, oldest first. */
    static JsonArray draws(Server.Store store, String key) {
        return store.obj("draws").getAsJsonArray(key);
    }

    static JsonObject draw(Server.Store store, String key, int fromNewest) {
        JsonArray draws = draws(store, key);
        return draws.get(draws.size() - 1 - fromNewest).getAsJsonObject();
    }

    /** A list's row at the position, created and bound as the list does. */
    static View row(RecyclerView.Adapter adapter, RecyclerView list, int position) {
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(row, position);
        return row.itemView;
    }

    /** The 双色球 trend chart with its shop buttons, from the server's online settings (asked again, as when forced). */
    static SpecFragment chartWithShops() throws InterruptedException {
        awaitConfigs();
        OnlineSettings.instance.checkUpdate(true);
        assertTrue(TestServer.await(() -> OnlineSettings.instance.lotteryShopConfig != null && OnlineSettings.instance.lotteryShopConfig.has("trendGraph"), 5000));
        return AccountTestSupport.host(TrendFragment.class, "lottery_key", "shuangseqiu");
    }
}
