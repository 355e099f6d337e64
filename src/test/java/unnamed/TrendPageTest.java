package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;

import java.util.List;

import mango.common.a.HostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import server.Server;

/**
 * Trend charts against the server: a lottery's chart kinds, a kind's chart computed from the stored draws (its
 * sum column; a number column with the drawn numbers and the miss counts), the chart the 历史开奖 tool opens
 * for the lottery's basic group, the settings that ask for a redraw, and the screen kept on while shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendPageTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
    }

    private static ChartLayoutCalculator chart(TrendFragment trend) throws InterruptedException {
        assertTrue(TestServer.await(() -> trend.presenter.group != null, 5000));
        return trend.presenter.group;
    }

    private static String text(ChartLayoutCalculator chart, int column, int row, int cell) {
        return ((LineText) chart.columns.get(column).columnData.rows.get(row)).cells.get(cell).text;
    }

    @Test
    public void chartKindsOpenTheirChartsComputedFromTheStoredDraws() throws Exception {
        DrawsTestSupport.awaitConfigs();
        TrendFeatureFragment kinds = (TrendFeatureFragment) AccountTestSupport.host(TrendFeatureFragment.class, "lottery_key", "shuangseqiu");
        assertTrue(TestServer.await(() -> kinds.featureAdapter.getCount() == 2, 5000));
        View second = kinds.featureAdapter.getView(1, null, kinds.featureGrid);
        second.findViewById(R.id.tv_name).performClick();
        ChartLayoutCalculator sums = chart((TrendFragment) AccountTestSupport.host(AccountTestSupport.nextStarted(kinds.getActivity())));
        // the issue column and the sum/span column, one row per draw up to the asked amount (30)
        assertEquals(2, sums.columns.size());
        List<?> rows = sums.columns.get(1).columnData.rows;
        assertEquals(DrawsTestSupport.draws(store, "shuangseqiu").size(), rows.size());
        JsonObject newest = DrawsTestSupport.draw(store, "shuangseqiu", 0);
        assertEquals(newest.get("issue").getAsString(), text(sums, 0, rows.size() - 1, 0));

        // The 历史开奖 tool opens the lottery's chart: its basic group, the drawn numbers and their misses.
        ChartLayoutCalculator basic = chart((TrendFragment) AccountTestSupport.host(TrendFragment.class, "lottery_key", "shuangseqiu"));
        assertEquals(3, basic.columns.size());
        int last = DrawsTestSupport.draws(store, "shuangseqiu").size() - 1;
        String[] balls = newest.get("result").getAsString().split(",");
        int blue = Integer.parseInt(balls[6]);
        assertEquals(balls[6], text(basic, 2, last, blue - 1));
        // a blue number not drawn in the newest draw shows how many draws it has been missing
        JsonObject before = DrawsTestSupport.draw(store, "shuangseqiu", 1);
        int other = Integer.parseInt(before.get("result").getAsString().split(",")[6]);
        assertNotEquals(blue, other);
        assertEquals("1", text(basic, 2, last, other - 1));
    }

    /** The kinds page opened for the first time while its request fails shows the kinds an earlier trend request left stored. */
    @Test
    public void chartKindsFallBackToTheStoredReplyWhenTheRequestFails() throws Exception {
        DrawsTestSupport.awaitConfigs();
        // the saved numbers' 看走势 asks for the same kinds through the parser that keeps a copy of the reply
        Object[] fetched = new Object[1];
        MasterApi.instance.getLotteryTrend(10, new RequestCallback() {
            public void onSuccess(int id, Object result, Object extras) {
                fetched[0] = result;
            }

            public boolean onError(int id, Object result, Object extras) {
                fetched[0] = result;
                return true;
            }
        }, "daletou", true);
        assertTrue(TestServer.await(() -> fetched[0] != null, 5000));
        int kinds = store.obj("trend_groups").getAsJsonArray("daletou").size();
        assertTrue(kinds > 0);

        // then the server fails the request (it no longer knows the lottery)
        JsonObject lottery = store.find("lotteries", "key", "daletou");
        store.array("lotteries").remove(lottery);
        try {
            TrendFeatureFragment page = (TrendFeatureFragment) AccountTestSupport.host(TrendFeatureFragment.class, "lottery_key", "daletou");
            assertTrue(TestServer.await(() -> page.featureAdapter.getCount() == kinds, 5000));
        } finally {
            store.array("lotteries").add(lottery);
        }
    }

    @Test
    public void settingsFromTheChartSaveTheChoicesAndAskForARedraw() throws Exception {
        TrendFragment chart = (TrendFragment) AccountTestSupport.host(TrendFragment.class, "lottery_key", "shuangseqiu", "title", "基本走势");
        chart.onClick(chart.getView().findViewById(R.id.set_btn));
        IntentForResult asked = shadowOf(chart.getActivity()).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);

        TrendSettingFragment settings = (TrendSettingFragment) AccountTestSupport.host(asked.intent);
        Activity host = settings.getActivity();
        View page = settings.getView();
        boolean missShown = LayoutConfig.getInstance().showBadge;
        page.findViewById(R.id.issue100).performClick();
        page.findViewById(R.id.toggle_miss).performClick();
        page.findViewById(R.id.set_btn).performClick();

        assertEquals(100, AppPrefs.instance.preferences.getInt("trend_issue_amount", 0));
        assertEquals(!missShown, LayoutConfig.getInstance().showBadge);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertTrue(shadowOf(host).getResultIntent().getBooleanExtra("need_update", false));
        assertTrue(host.isFinishing());
    }

    @Test
    public void trendPageKeepsTheScreenOnWhileShown() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, HostActivity.createIntent(
                RuntimeEnvironment.getApplication(), AccountTestSupport.spec(TrendFragment.class, "lottery_key", "shuangseqiu", "title", "基本走势"))).setup();
        TrendFragment trend = (TrendFragment) controller.get().currentFragment;
        assertTrue(trend.wakeLock.isHeld());
        controller.pause().stop();
        assertFalse(trend.wakeLock.isHeld());
    }
}
