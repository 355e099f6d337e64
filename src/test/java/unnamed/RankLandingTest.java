package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The predictions tab: one rank page per lottery that reopens on the tab used last, and each
 * page's rank categories two to a row with the banner after the first two rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RankLandingTest {

    private RankLandingFragment open() {
        FragmentSpec spec = new FragmentSpec(RankLandingFragment.class.getName(), null);
        Intent intent = HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (RankLandingFragment) host.currentFragment;
    }

    @Test
    public void landingReopensOnTheLotteryTabUsedLast() {
        AppPrefs.instance.putInt(2, "Pager_Last_Index");
        RankLandingFragment landing = open();
        assertEquals(5, landing.viewPager.getAdapter().getCount());
        assertEquals(2, landing.viewPager.getCurrentItem());
        assertEquals("福彩3D", landing.viewPager.getAdapter().getPageTitle(2));

        landing.viewPager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, landing.lastIndex);
        assertEquals(4, AppPrefs.instance.preferences.getInt("Pager_Last_Index", 0));
    }

    @Test
    public void categoriesShowTwoToARowWithTheBannerThird() throws Exception {
        RankLandingFragment landing = open();
        RankCategoryAdapter adapter = ((BuyRecordPagerAdapter) landing.viewPager.getAdapter()).adapters[landing.viewPager.getCurrentItem()];
        JsonResponseParser parser = new JsonResponseParser((byte) 3);
        parser.converters.putAll(((LotteryCategoryUtil) LotteryCache.categoryMap.get(adapter.lotteryKey)).itemsByKey);
        String master = "{\"master_id\":\"7\",\"master_name\":\"\",\"recent_result\":\"近10期中6期\",\"recent_hit\":0}";
        JSONObject reply = new JSONObject("{\"data\":["
                + "{\"category\":\"1\",\"data\":[" + master + "]},{\"category\":\"9\",\"data\":[]},"
                + "{\"category\":\"2\",\"data\":[]},{\"category\":\"3\",\"data\":[]},{\"category\":\"4\",\"data\":[]}]}");
        adapter.onSuccess(1, parser.parse(reply), null);

        // five categories: rows (1,9) (2,3), the banner, then (4, none)
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.items.get(2).isBanner);
        assertEquals("9", adapter.items.get(0).right.category.sortKey);
        assertNull(adapter.items.get(3).right);

        ViewHolder row = (ViewHolder) adapter.onCreateViewHolder(adapter.mnRecyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        ViewGroup left = (ViewGroup) row.container.getChildAt(0);
        assertEquals("红球25码", ((TextView) left.findViewById(R.id.category_name)).getText().toString());
        ViewGroup entry = (ViewGroup) ((ViewGroup) left.findViewById(R.id.container)).getChildAt(0);
        assertEquals("(无名大神)", ((TextView) entry.getChildAt(0)).getText().toString());
        assertEquals("上期未中", ((TextView) entry.getChildAt(2)).getText().toString());
        // the blue-ball category on the right is drawn in blue
        ViewGroup right = (ViewGroup) row.container.getChildAt(1);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(0xFF1D99D9, ((TextView) right.findViewById(R.id.category_name)).getCurrentTextColor());
    }
}
