/*
 * Checks the 双色球 result page while a draw is under way by editing the test server's store. The
 * edits make today a draw day whose draw time has just passed, with a live entry that holds only
 * some of the balls. The page is hosted once, then re-read as the test appends balls to the live
 * entry, until its status line reports the draw complete. The server starts once before the class,
 * and screens are closed after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmebex.common.lotteryopen.lotteryresult.RedBlueLotteryResult;
import com.pelmebex.core.R;
import com.pelmebex.core.view.LotteryResultView2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** 开奖中: on a draw's day, after its time and before its result is stored, the 双色球 result page shows the balls drawn so far. */
@RunWith(RobolectricTestRunner.class)
public class DrawInProgressTest {
    private static Server.Store store;

    /** Before the application starts, which asks for the lottery configs. */
    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void theResultPageShowsTheBallsDrawnSoFarUntilAllAreIn() throws Exception {
        TestServer.await(() -> LotteryCache.configs.containsKey("shuangseqiu"), 5000);
        // 双色球 drawn every day, its newest draw a day and a minute ago: today's draw began a minute ago
        JsonArray everyDay = new JsonArray();
        // Weekdays 1 to 7 make every day a draw day.
        for (int day = 1; day <= 7; day++) {
            everyDay.add(day);
        }
        store.find("lotteries", "key", "shuangseqiu").add("weekdays", everyDay);
        JsonArray draws = store.obj("draws").getAsJsonArray("shuangseqiu");
        // Draws are stored oldest first, so the last element is the newest, and open_time is in
        // epoch seconds.
        draws.get(draws.size() - 1).getAsJsonObject().addProperty("open_time", System.currentTimeMillis() / 1000 - 86400 - 60);
        JsonObject live = store.obj("live_draws").getAsJsonObject("shuangseqiu");
        live.addProperty("freq", 1);
        LotteryResultFragment page = (LotteryResultFragment) AccountTestSupport.host(LotteryResultFragment.class,
                "lottery_key", "shuangseqiu", "lottery_name", "双色球");

        TextView state = page.detailView.findViewById(R.id.next_open_time2);
        assertTrue(TestServer.await(() -> state != null && "正在开奖，已开出3个号码".equals(state.getText().toString()), 5000));
        // There are seven places, six reds and one blue, and those not yet drawn show as ?.
        assertEquals(Arrays.asList("03", "09", "16", "?", "?", "?", "?"), balls(page));

        // Three plus these four fill all seven places, which is what turns the status to 开奖完成.
        for (String ball : new String[]{"22", "28", "31", "12"}) {
            live.getAsJsonArray("balls").add(ball);
        }
        assertTrue(TestServer.await(() -> "开奖完成".equals(state.getText().toString()), 5000));
        assertEquals(Arrays.asList("03", "09", "16", "22", "28", "31", "12"), balls(page));
    }

    /**
     * The reds are copied into a new list first so the blues can be appended after them.
     */
    private static List<String> balls(LotteryResultFragment page) {
        RedBlueLotteryResult shown = (RedBlueLotteryResult) ((LotteryResultView2) page.detailView.findViewById(R.id.lottery_result)).lotteryResult;
        List<String> balls = new ArrayList<>(Arrays.asList(shown.redBalls));
        balls.addAll(Arrays.asList(shown.blueBalls));
        return balls;
    }
}
