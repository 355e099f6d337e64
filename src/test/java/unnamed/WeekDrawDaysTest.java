/*
 * Hosts the weekly draw-day page for the daletou game against a test server that is started once
 * for the class. It then checks that the pager holds three weekday tabs. It also checks that the
 * adapter of the page shown last lists the stored draws whose Shanghai-time open day matches the
 * adapter's weekday, newest first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.JsonElement;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The draw-day query against the server: one tab per draw weekday of the game; a day's page lists that day's stored draws. */
@RunWith(RobolectricTestRunner.class)
public class WeekDrawDaysTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    @Test
    public void tabsAreTheGamesDrawDaysAndADaysPageListsItsDraws() throws Exception {
        DrawsTestSupport.awaitConfigs();
        LotteryWeekDetailFragment page = (LotteryWeekDetailFragment) AccountTestSupport.host(LotteryWeekDetailFragment.class, "lottery_key", "daletou");

        PagerAdapter days = page.tabPager.getViewPager().getAdapter();
        assertEquals(3, days.getCount());
        // The titles are joined in pager order, so a tab that is present but in another position
        // also fails the check.
        assertEquals("周一 周三 周六", days.getPageTitle(0) + " " + days.getPageTitle(1) + " " + days.getPageTitle(2));

        // The page shown last asked for its own weekday: it lists the stored draws of that day, newest first.
        SameWeekLotteryAdapter adapter = page.adapter;
        List<String> sameDay = new ArrayList<>();
        for (JsonElement e : DrawsTestSupport.draws(store, "daletou")) {
            long time = e.getAsJsonObject().get("open_time").getAsLong();
            // open_time is in epoch seconds, and getValue counts Monday as 1 through Sunday as 7,
            // the scale adapter.week is compared on; a Wednesday draw gives 3.
            if (Instant.ofEpochSecond(time).atZone(ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue() == adapter.week) {
                // Inserting at index 0 reverses the stored order, so the expected list reads
                // newest first only if the store holds draws oldest first.
                sameDay.add(0, e.getAsJsonObject().get("issue").getAsString());
            }
        }
        // At least two matching draws are required, so that the order comparison below can fail.
        assertTrue(sameDay.size() > 1);
        // The list fills in later, so this waits up to 5000 ms for at least as many rows as there
        // are matching draws.
        assertTrue(TestServer.await(() -> adapter.getCount() >= sameDay.size(), 5000));
        List<String> listed = new ArrayList<>();
        // Only the first sameDay.size() rows are compared; any rows past them go unchecked.
        for (int i = 0; i < sameDay.size(); i++) {
            listed.add(((LotteryResult) adapter.getItem(i)).issue);
        }
        assertEquals(sameDay, listed);
        assertEquals(View.GONE, page.emptyView.getVisibility());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
    }
}
