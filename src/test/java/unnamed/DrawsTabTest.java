package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelmebex.common.adapter.LotteryItemByCategoryRecyclerAdapter;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.SectionItem;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.core.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import mango.common.a.FragmentSpec;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * The draws tab against the server: the latest draws fill the national and local pages, a lottery opens its
 * result page or its draw list, a toolbox cell opens its tool for the chosen lottery; the draw list pages
 * through the stored draws; the result page shows the newest draw with the next draw's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawsTabTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    private static ArrayList codes(LotteryItemByCategoryRecyclerAdapter adapter) {
        ArrayList codes = new ArrayList();
        for (Object item : adapter.items) {
            codes.add(item instanceof LotteryItem ? ((LotteryItem) item).firstResult.config.code : ((SectionItem) item).title);
        }
        return codes;
    }

    private static FragmentSpec open(Activity host, LotteryItemByCategoryRecyclerAdapter adapter, RecyclerView list, int position) {
        DrawsTestSupport.row(adapter, list, position).performClick();
        return DrawsTestSupport.nextSpec(host);
    }

    @Test
    public void latestDrawsFillThePagesAndRowsAndToolsOpenTheirScreens() throws Exception {
        DrawsTestSupport.awaitConfigs();
        LotteryHomeTabFragment tab = (LotteryHomeTabFragment) AccountTestSupport.host(LotteryHomeTabFragment.class);
        Activity host = tab.getActivity();
        LotteryHomeFragment national = (LotteryHomeFragment) tab.fragments.get(1);
        assertTrue(TestServer.await(() -> national.adapter.items.size() > 0, 5000));
        assertEquals("[shuangseqiu, daletou, fucai3d, pailie3, qilecai, jinuo]", codes(national.adapter).toString());
        LotteryItem first = (LotteryItem) national.adapter.items.get(0);
        assertEquals(DrawsTestSupport.draw(store, "shuangseqiu", 0).get("issue").getAsString(), first.firstResult.issue);

        tab.viewPager.setCurrentItem(2, false);
        LotteryHomeFragment local = (LotteryHomeFragment) tab.fragments.get(2);
        assertTrue(TestServer.await(() -> local.adapter.items.size() > 0, 5000));
        assertEquals("[华东, huadong_fucai15x5]", codes(local.adapter).toString());

        // A lottery with pick pages (福彩3D) opens its result page; any other one its draw list.
        FragmentSpec result = open(host, national.adapter, national.recyclerView, 2);
        assertEquals(LotteryResultFragment.class.getName(), result.className);
        assertEquals("fucai3d", result.extras.getString("lottery_key"));
        FragmentSpec drawList = open(host, local.adapter, local.recyclerView, 1);
        assertEquals(DrawHistoryFragment.class.getName(), drawList.className);
        assertEquals("huadong_fucai15x5", drawList.extras.getString("klk11c"));

        // A toolbox cell (图表走势) asks for the lottery and opens that lottery's chart kinds.
        tab.viewPager.setCurrentItem(1, false);
        AccountTestSupport.layOut(national.getView());
        View tool = ExpertTestSupport.withText(national.getView(), "图表走势");
        ((View) tool.getParent()).performClick();
        Dialog lotteries = ShadowDialog.getLatestDialog();
        assertTrue(lotteries.isShowing());
        View dialogRoot = lotteries.getWindow().getDecorView();
        AccountTestSupport.layOut(dialogRoot);
        ExpertTestSupport.tappable(dialogRoot, "大乐透").performClick();
        FragmentSpec kinds = DrawsTestSupport.nextSpec(host);
        assertEquals(TrendFeatureFragment.class.getName(), kinds.className);
        assertEquals("daletou", kinds.extras.getString("lottery_key"));
    }

    @Test
    public void drawListPagesThroughTheStoredDrawsNewestFirst() throws Exception {
        DrawsTestSupport.awaitConfigs();
        DrawHistoryFragment page = (DrawHistoryFragment) AccountTestSupport.host(DrawHistoryFragment.class, "klk11c", "huadong_fucai15x5");
        DrawListFragment all = (DrawListFragment) page.pageFragments.get(0);
        int stored = DrawsTestSupport.draws(store, "huadong_fucai15x5").size();
        // the newest page holds the two draws past the first ten, so the next page is asked at once
        assertTrue(TestServer.await(() -> all.dataList != null && all.dataList.size() == stored, 5000));
        assertEquals(DrawsTestSupport.draw(store, "huadong_fucai15x5", 0).get("issue").getAsString(), ((LotteryResult) all.dataList.get(0)).issue);
        assertEquals(DrawsTestSupport.draw(store, "huadong_fucai15x5", stored - 1).get("issue").getAsString(),
                ((LotteryResult) all.dataList.get(stored - 1)).issue);

        // A local lottery with a trend chart gets the trend button, which opens its chart kinds.
        ImageView trend = (ImageView) ((MultiTypeHandler) page.binding.host).secondary;
        assertEquals(View.VISIBLE, trend.getVisibility());
        trend.performClick();
        FragmentSpec next = DrawsTestSupport.nextSpec(page.getActivity());
        assertEquals(TrendFeatureFragment.class.getName(), next.className);
        assertEquals("huadong_fucai15x5", next.extras.getString("lottery_key"));
    }

    @Test
    public void resultPageShowsTheNewestDrawWithTheNextDrawsCountdown() throws Exception {
        DrawsTestSupport.awaitConfigs();
        // the newest draw just now: the next one is still to come, on a later day
        JsonObject newest = DrawsTestSupport.draw(store, "shuangseqiu", 0);
        newest.addProperty("open_time", System.currentTimeMillis() / 1000);
        LotteryResultFragment page = (LotteryResultFragment) AccountTestSupport.host(LotteryResultFragment.class, "lottery_key", "shuangseqiu", "lottery_name", "双色球");
        TextView issue = page.detailView.findViewById(R.id.issue);
        assertTrue(TestServer.await(() -> issue.getText().toString().startsWith(newest.get("issue").getAsString()), 5000));

        TextView countdown = page.detailView.findViewById(R.id.next_open_time);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertTrue(countdown.getText().toString(), countdown.getText().toString().startsWith("距下期开奖"));
        TextView sales = page.detailView.findViewById(R.id.xiaoliang);
        assertTrue(sales.getText().toString().endsWith(new DecimalFormat("#,###").format(newest.get("sales").getAsLong())));
        // one row of 查看详情 and the share buttons, in the part the page fills
        ArrayList<View> details = new ArrayList<>();
        page.detailView.findViewsWithText(details, "查看详情", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, details.size());
        assertNotNull(page.containerLayout.findViewById(R.id.iv_wechat));
        // the push topic of the lottery shows as a tab
        assertTrue(TestServer.await(() -> page.tabLayout.getTabCount() == 1, 3000));
        assertFalse(page.tabLayout.getVisibility() != View.VISIBLE);
    }
}
