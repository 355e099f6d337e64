package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.core.R;
import com.pelmebex.core.view.PagerSlidingTabStrip;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The predictions tab: one rank page per lottery that reopens on the tab used last, and each
 * page's rank categories two to a row with the banner after the first two rows, ranked by the server
 * from the masters' predictions against the stored draws; a category opens its rank page, a row per master.
 */
@RunWith(RobolectricTestRunner.class)
public class RankLandingTest {

    @Test
    public void landingReopensOnTheLotteryTabUsedLast() {
        AppPrefs.instance.putInt(2, "Pager_Last_Index");
        RankLandingFragment landing = (RankLandingFragment) AccountTestSupport.host(RankLandingFragment.class);
        assertEquals(5, landing.viewPager.getAdapter().getCount());
        assertEquals(2, landing.viewPager.getCurrentItem());
        assertEquals("福彩3D", landing.viewPager.getAdapter().getPageTitle(2));

        landing.viewPager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, landing.lastIndex);
        assertEquals(4, AppPrefs.instance.preferences.getInt("Pager_Last_Index", 0));
    }

    @Test
    public void lotteryTabTitlesAreDrawnVisible() {
        RankLandingFragment landing = (RankLandingFragment) AccountTestSupport.host(RankLandingFragment.class);
        PagerSlidingTabStrip strip = landing.tabStrip;
        assertEquals(5, strip.tabsContainer.getChildCount());
        for (int i = 0; i < strip.tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) strip.tabsContainer.getChildAt(i);
            assertEquals(tab.getText().toString(), 255, Color.alpha(tab.getCurrentTextColor()));
        }
    }

    @Test
    public void categoriesShowTheRankingsComputedFromTheDrawsTwoToARow() throws Exception {
        TestServer.start();
        RankLandingFragment landing = (RankLandingFragment) AccountTestSupport.host(RankLandingFragment.class);
        RankCategoryAdapter adapter = ((BuyRecordPagerAdapter) landing.viewPager.getAdapter()).adapters[landing.viewPager.getCurrentItem()];
        assertTrue(TestServer.await(() -> adapter.getItemCount() > 0, 10000));

        // the eleven 双色球 categories: rows (1,2) (3,4), the banner, then (5,6) (7,8) (9,10) (11, none)
        assertEquals(7, adapter.getItemCount());
        assertTrue(adapter.items.get(2).isBanner);
        assertNull(adapter.items.get(6).right);

        ViewHolder row = (ViewHolder) adapter.onCreateViewHolder(adapter.mnRecyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        ViewGroup left = (ViewGroup) row.container.getChildAt(0);
        assertEquals("红球25码", ((TextView) left.findViewById(R.id.category_name)).getText().toString());
        // the best record of the sample's masters in 红球25码: all six reds caught in 8 of the last 10 draws, the last 8 in a row
        ViewGroup entry = (ViewGroup) ((ViewGroup) left.findViewById(R.id.container)).getChildAt(0);
        assertEquals("福彩小诸葛", ((TextView) entry.getChildAt(0)).getText().toString());
        assertEquals("近10期中8期", ((TextView) entry.getChildAt(1)).getText().toString());
        assertEquals("连中8期", ((TextView) entry.getChildAt(2)).getText().toString());

        // the category opens its rank page: a master's row is as tall as its content, so both masters of the category show
        left.performClick();
        View screen = AccountTestSupport.host(shadowOf(landing.getActivity()).getNextStartedActivity()).getActivity().getWindow().getDecorView();
        RecyclerView list = ((XRecyclerViewWithTips) screen.findViewById(R.id.xrecycle_list)).getRecyclerView();
        // the pull-down header, two masters and the load-more footer
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(screen);
            return list.getChildCount() == 4;
        }, 10000));
        assertEquals("福彩小诸葛", ((TextView) list.getChildAt(1).findViewById(R.id.username)).getText().toString());
        assertEquals("红球王", ((TextView) list.getChildAt(2).findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void landingReplyKeepsThePriorAndLatestMasters() throws Exception {
        long anHourAgo = System.currentTimeMillis() / 1000L - 3600L;
        PendingQueues reply = (PendingQueues) new JsonResponseParser((byte) 3).parse(new JSONObject(
                "{\"data\":[],\"prior\":[{\"name\":\"红球王\",\"icon\":\"i.png\",\"message\":\"连中3期\"}],"
                        + "\"latest\":[{\"name\":\"蓝海老李\",\"time\":" + anHourAgo + "}]}"));
        RankItem prior = (RankItem) reply.prior.items.get(0);
        assertEquals("红球王 i.png 连中3期", prior.name + " " + prior.icon + " " + prior.message);
        RankItem latest = (RankItem) reply.latest.items.get(0);
        assertEquals("蓝海老李 1时", latest.name + " " + latest.time);
    }
}
