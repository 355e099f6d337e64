package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelmebex.core.R;
import com.pelmebex.core.view.LotteryResultView4;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * Today's draws (今日开奖) against the server: the lotteries drawing today (China's date) in a national and a
 * local section, a drawn one with its balls, a coming one with the time left to its draw.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDrawsTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
        // 快乐8 (drawn daily) has drawn just now
        DrawsTestSupport.draw(store, "jinuo", 0).addProperty("open_time", System.currentTimeMillis() / 1000);
        // 华东15选5 (daily) drew a day ago, so its next draw is five minutes away
        DrawsTestSupport.draw(store, "huadong_fucai15x5", 0).addProperty("open_time", System.currentTimeMillis() / 1000 - 86400 + 300);
    }

    @Test
    public void todaysDrawsAreListedPerSectionDrawnOrComing() throws Exception {
        DrawsTestSupport.awaitConfigs();
        LotteryLiveFragment page = (LotteryLiveFragment) AccountTestSupport.host(LotteryLiveFragment.class);
        assertTrue(TestServer.await(() -> page.shareResults != null && page.shareResults.size() > 0, 5000));

        // the stored lotteries that draw today, national ones first
        int today = LocalDate.now(ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue();
        List<String> national = new ArrayList<>();
        List<String> local = new ArrayList<>();
        for (JsonElement e : store.array("lotteries")) {
            JsonObject lottery = e.getAsJsonObject();
            if (lottery.getAsJsonArray("weekdays").contains(new JsonPrimitive(today))) {
                (lottery.get("category").getAsString().equals("quanguo") ? national : local).add(lottery.get("name").getAsString());
            }
        }
        ResultAdapter adapter = page.adapter;
        RecyclerView list = page.recyclerView;
        // a header, the section's lotteries and an end marker per section
        assertEquals(national.size() + local.size() + 4, adapter.getItemCount());
        assertEquals("全国", AccountTestSupport.text(DrawsTestSupport.row(adapter, list, 0), R.id.tvTitle));
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= national.size(); i++) {
            names.add(AccountTestSupport.text(DrawsTestSupport.row(adapter, list, i), R.id.lotteryName));
        }
        assertEquals(national, names);
        assertEquals("地方", AccountTestSupport.text(DrawsTestSupport.row(adapter, list, national.size() + 2), R.id.tvTitle));
        assertEquals(local.get(0), AccountTestSupport.text(DrawsTestSupport.row(adapter, list, national.size() + 3), R.id.lotteryName));

        View drawn = DrawsTestSupport.row(adapter, list, 1 + national.indexOf("快乐8"));
        JsonObject draw = DrawsTestSupport.draw(store, "jinuo", 0);
        assertEquals("第" + draw.get("issue").getAsString() + "期", AccountTestSupport.text(drawn, R.id.lotteryIssue));
        assertEquals(20, ((LotteryResultView4) drawn.findViewById(R.id.lotteryResult)).items.size());
        assertEquals(View.GONE, drawn.findViewById(R.id.tvCountDown).getVisibility());
        View coming = DrawsTestSupport.row(adapter, list, national.size() + 3);
        assertEquals(View.GONE, coming.findViewById(R.id.lotteryResult).getVisibility());
        assertTrue(AccountTestSupport.text(coming, R.id.tvCountDown).startsWith("距开奖 "));
    }
}
