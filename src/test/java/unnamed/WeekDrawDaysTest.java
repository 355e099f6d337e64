package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The draw-day query: one tab per draw weekday of the game config; a day's page lists that day's draws. */
@RunWith(RobolectricTestRunner.class)
public class WeekDrawDaysTest {
    @Test
    public void tabsAreTheGamesDrawDaysAndADaysPageListsItsDraws() throws Exception {
        LotteryCache.configs = LotteryJsonParser2.parseLotteryConfigs(new JSONObject("{\"data\":["
                + "{\"key\":\"daletou\",\"name\":\"大乐透\",\"style\":\"redblue\",\"styleinfo\":[5,2],\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"}]}"));
        FragmentSpec spec = new FragmentSpec(LotteryWeekDetailFragment.class.getName(), null);
        spec.putString("lottery_key", "daletou");
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LotteryWeekDetailFragment page = (LotteryWeekDetailFragment) host.currentFragment;

        PagerAdapter days = page.tabPager.getViewPager().getAdapter();
        assertEquals(3, days.getCount());
        assertEquals("周一 周三 周六", days.getPageTitle(0) + " " + days.getPageTitle(1) + " " + days.getPageTitle(2));

        // The page shown last asked for its own weekday; its reply fills the list.
        SameWeekLotteryAdapter adapter = page.adapter;
        JSONObject reply = new JSONObject("{\"entries\":[{\"issue\":\"2026140\",\"open_time\":1765800000,"
                + "\"result\":\"01,05,12,19,23,08,10\"}]}");
        Object draws = new LotteryParser(page.lotteryConfig, "sameweek", (byte) 2).parse(reply);
        adapter.onSuccess(0, null, draws);
        assertEquals(1, adapter.getCount());
        assertEquals(View.GONE, page.emptyView.getVisibility());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
    }
}
