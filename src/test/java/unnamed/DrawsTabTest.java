package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.adapter.LotteryItemByCategoryRecyclerAdapter;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.SectionItem;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;
import mango.common.a.HostActivitySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The draws tab: the latest draws reply fills the national page on show and, when it is first
 * shown, the local page with its province sections; a lottery opens its result page or its draw list.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawsTabTest {
    private static final String CONFIGS = "{\"data\":["
            + "{\"key\":\"shuangseqiu\",\"name\":\"双色球\",\"style\":\"redblue\",\"styleinfo\":[6,1],\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"},"
            + "{\"key\":\"fucai3d\",\"name\":\"福彩3D\",\"style\":\"red\",\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"},"
            + "{\"key\":\"huadong_fucai15x5\",\"name\":\"华东15选5\",\"style\":\"red\",\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"}]}";
    private static final String LATEST = "{\"data\":{"
            + "\"quanguo\":[{\"key\":\"shuangseqiu\",\"issue\":\"2026140\",\"open_time\":1765800000,\"result\":\"01,05,12,19,23,30,08\"},"
            + "{\"key\":\"fucai3d\",\"issue\":\"2026330\",\"open_time\":1765800000,\"result\":\"3,7,1\"}],"
            + "\"difang\":[{\"province\":\"华东\",\"data\":[{\"key\":\"huadong_fucai15x5\",\"issue\":\"2026330\",\"open_time\":1765800000,\"result\":\"02,04,06,09,11\"}]}],"
            + "\"gaopin\":[]}}";

    private static ArrayList codes(LotteryItemByCategoryRecyclerAdapter adapter) {
        ArrayList codes = new ArrayList();
        for (Object item : adapter.items) {
            codes.add(item instanceof LotteryItem ? ((LotteryItem) item).firstResult.config.code : ((SectionItem) item).title);
        }
        return codes;
    }

    private static FragmentSpec open(HostActivity host, LotteryItemByCategoryRecyclerAdapter adapter, RecyclerView list, int position) {
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        return (FragmentSpec) ((HostActivitySpec) next.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
    }

    @Test
    public void latestDrawsFillThePagesAndALotteryOpensItsDrawList() throws Exception {
        LotteryCache.configs = LotteryJsonParser2.parseLotteryConfigs(new JSONObject(CONFIGS));
        FragmentSpec spec = new FragmentSpec(LotteryHomeTabFragment.class.getName(), null);
        Intent intent = HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LotteryHomeTabFragment tab = (LotteryHomeTabFragment) host.currentFragment;
        assertEquals(1, tab.viewPager.getCurrentItem());

        Object regions = new MultiTypeHandler(LotteryCache.configs, "v6/lotterynums/latest/all", (byte) 5).parse(new JSONObject(LATEST));
        tab.presenter.onSuccess(0, regions, null);
        shadowOf(Looper.getMainLooper()).idle();

        LotteryHomeFragment national = (LotteryHomeFragment) tab.fragments.get(1);
        assertEquals("[shuangseqiu, fucai3d]", codes(national.adapter).toString());
        LotteryHomeFragment local = (LotteryHomeFragment) tab.fragments.get(2);
        assertTrue(local.pendingRefresh);
        tab.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(local.pendingRefresh);
        assertEquals("[华东, huadong_fucai15x5]", codes(local.adapter).toString());

        // A lottery with pick pages (福彩3D) opens its result page; any other one its draw list.
        FragmentSpec result = open(host, national.adapter, national.recyclerView, 1);
        assertEquals(LotteryResultFragment.class.getName(), result.className);
        assertEquals("fucai3d", result.extras.getString("lottery_key"));
        FragmentSpec drawList = open(host, local.adapter, local.recyclerView, 1);
        assertEquals(LotteryHistoryFragment2.class.getName(), drawList.className);
        assertEquals("huadong_fucai15x5", drawList.extras.getString("klk11c"));
        assertEquals("华东15选5开奖列表", drawList.title);
    }

    private static HostActivity history(String key) {
        FragmentSpec spec = new FragmentSpec(LotteryHistoryFragment2.class.getName(), null);
        spec.putString("klk11c", key);
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void drawListShowsItsPagesAndATrendButtonOnlyForChartedLotteries() throws Exception {
        LotteryCache.configs = LotteryJsonParser2.parseLotteryConfigs(new JSONObject(CONFIGS));
        // A local lottery with a trend chart (past the first seven types) gets the trend button.
        HostActivity host = history("huadong_fucai15x5");
        LotteryHistoryFragment2 page = (LotteryHistoryFragment2) host.currentFragment;
        assertEquals(2, page.pagerAdapter.getCount());
        android.widget.ImageView trend = (android.widget.ImageView) ((MultiTypeHandler) page.binding.host).secondary;
        assertEquals(android.view.View.VISIBLE, trend.getVisibility());
        trend.performClick();
        FragmentSpec next = (FragmentSpec) ((HostActivitySpec) shadowOf(host).getNextStartedActivity()
                .getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
        assertEquals(TrendFragment2.class.getName(), next.className);
        assertEquals("huadong_fucai15x5", next.extras.getString("lottery_key"));

        // One without a chart keeps the button hidden.
        page = (LotteryHistoryFragment2) history("hebei_yanzhaofengcai20x5").currentFragment;
        trend = (android.widget.ImageView) ((MultiTypeHandler) page.binding.host).secondary;
        assertEquals(android.view.View.GONE, trend.getVisibility());
    }

    @Test
    public void resultPageShowsTheDrawAndTheLotterysFeatures() throws Exception {
        LotteryCache.configs = LotteryJsonParser2.parseLotteryConfigs(new JSONObject(CONFIGS));
        LotteryItem item = new LotteryItem();
        item.firstResult = ((com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig) LotteryCache.configs.get("shuangseqiu"))
                .parseSalesResult(new JSONObject("{\"issue\":\"2026140\",\"open_time\":1765800000,\"result\":\"01,05,12,19,23,30,08\"}"));
        FragmentSpec spec = new FragmentSpec(LotteryResultFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        spec.putString("lottery_name", "双色球");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putParcelable("lottery_item", item);
        spec.putExtras(extras);
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LotteryResultFragment page = (LotteryResultFragment) host.currentFragment;

        android.widget.TextView issue = page.detailView.findViewById(com.pelmebex.core.R.id.issue);
        assertTrue(issue.getText().toString().startsWith("2026140"));
        assertTrue(page.itemNames.length > 0);
        assertEquals(0, ((ArrayList) page.gridAdapter.data).size() % page.columnCount);
    }
}
