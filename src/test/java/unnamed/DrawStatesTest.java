package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.core.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * What the server's draws make of the result pages: on the next draw's day the 双色球 result page counts down to it,
 * and a 福彩3D draw's previous draws show the sum and span of all three digits.
 */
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
        DrawsTestSupport.awaitConfigs();
        // 双色球 drawn every day, its newest draw a day less a minute ago: the next one is today, in a minute
        JsonArray everyDay = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            everyDay.add(day);
        }
        store.find("lotteries", "key", "shuangseqiu").add("weekdays", everyDay);
        JsonObject newest = DrawsTestSupport.draw(store, "shuangseqiu", 0);
        String year = String.valueOf(LocalDate.now(ZoneId.of("Asia/Shanghai")).getYear());
        newest.addProperty("issue", year + "150");
        newest.addProperty("open_time", System.currentTimeMillis() / 1000 - 86400 + 60);
        LotteryResultFragment page = (LotteryResultFragment) DrawsTestSupport.show(LotteryResultFragment.class, "lottery_key", "shuangseqiu", "lottery_name", "双色球").currentFragment;

        TextView issue = page.detailView.findViewById(R.id.issue);
        assertTrue(TestServer.await(() -> issue.getText().toString().startsWith(year + "151"), 5000));
        TextView countdown = page.detailView.findViewById(R.id.count_time_down);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("0[01]:\\d\\d"));
    }

    @Test
    public void aThreeDigitDrawsPreviousDrawsSumAllThreeDigits() throws Exception {
        DrawsTestSupport.awaitConfigs();
        LotteryResultDetailFragment detail = (LotteryResultDetailFragment) DrawsTestSupport.show(LotteryResultDetailFragment.class, "klk11c", "fucai3d", "kli11d", "2026349").currentFragment;
        assertTrue(TestServer.await(() -> detail.dataContainer.getChildCount() == 7, 5000));
        // the sample's draw before it, 0 3 4: sum 7, span 4
        assertEquals(Arrays.asList("2026348", "0 3 4", "7", "4"), ExpertTestSupport.texts(detail.dataContainer.getChildAt(2)));
    }
}
