package unnamed;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmebex.core.R;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** What the server's draws make of the result page: on the next draw's day the 双色球 result page counts down to it. */
@RunWith(RobolectricTestRunner.class)
public class DrawStatesTest {
    private static Server.Store store;

    /** Before the application starts, which asks for the lottery configs. */
    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    @Test
    public void onTheNextDrawsDayTheResultPageCountsDownToIt() throws Exception {
        // its newest draw a day less a minute ago: the next one is today, in a minute
        TextView countdown = countdownAfterADrawAt(System.currentTimeMillis() / 1000 - 86400 + 60);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("0[01]:\\d\\d"));
    }

    /** An hour and a few minutes before the draw, the countdown shows the minutes with two digits (1:05). */
    @Test
    public void anHourAheadTheCountdownShowsTwoDigitMinutes() throws Exception {
        TextView countdown = countdownAfterADrawAt(System.currentTimeMillis() / 1000 - 86400 + 3600 + 5 * 60 + 30);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("1:0[45]"));
    }

    /** 双色球 drawn every day, its newest draw (issue 150) opened at openTime: the result page's countdown to issue 151. */
    private static TextView countdownAfterADrawAt(long openTime) throws Exception {
        DrawsTestSupport.awaitConfigs();
        JsonArray everyDay = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            everyDay.add(day);
        }
        store.find("lotteries", "key", "shuangseqiu").add("weekdays", everyDay);
        JsonObject newest = DrawsTestSupport.draw(store, "shuangseqiu", 0);
        String year = String.valueOf(LocalDate.now(ZoneId.of("Asia/Shanghai")).getYear());
        newest.addProperty("issue", year + "150");
        newest.addProperty("open_time", openTime);
        LotteryResultFragment page = (LotteryResultFragment) AccountTestSupport.host(LotteryResultFragment.class, "lottery_key", "shuangseqiu", "lottery_name", "双色球");

        TextView issue = page.detailView.findViewById(R.id.issue);
        assertTrue(TestServer.await(() -> issue.getText().toString().startsWith(year + "151"), 5000));
        return page.detailView.findViewById(R.id.count_time_down);
    }
}
