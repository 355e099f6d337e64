/*
 * Tests the 优惠套餐 plans page against the test server, signed in through AccountTestSupport. A plan
 * is ordered with coins, and its start time, end time and remaining count are checked. The test
 * then opens a master's pages and counts how many times each visit spends. Every check re-opens
 * the plans page through plans() and reads the texts of its first row. Screens are closed after
 * the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelmebex.core.R;
import com.pelmebex.experimentalprediction.MasterdetailActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** 我的 -> 优惠套餐 against the server: a plan ordered with coins, and what of its times a master's pages spend. */
@RunWith(RobolectricTestRunner.class)
public class PlanOrderTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    /** The plans page as 我的 opens it, once its rows are in. */
    private static PlansFragment plans() throws Exception {
        // The page counts as ready only once at least one plan row is added.
        PlansFragment plans = (PlansFragment) AccountTestSupport.fromMyZone(R.id.item_youhui_taocan);
        assertTrue(TestServer.await(() -> plans.plansLayout.getChildCount() > 0, 5000));
        return plans;
    }

    /** The shown texts of the 双色球专家周卡 row. */
    private static List<String> weekPlan() throws Exception {
        // The first row is taken as the week plan.
        return ExpertTestSupport.texts(plans().plansLayout.getChildAt(0));
    }

    @Test
    public void aPlanOrderedWithCoinsSpendsATimeOnceAPredictionsNumbersOpen() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        PlansFragment plans = plans();
        assertTrue(ExpertTestSupport.texts(plans.plansLayout.getChildAt(0)).contains("订购"));
        plans.plansLayout.getChildAt(0).findViewById(R.id.btn_order).performClick();
        PreSingleBuyFragment buy = (PreSingleBuyFragment) AccountTestSupport.host(shadowOf(plans.getActivity()).getNextStartedActivity());
        assertTrue(TestServer.await(() -> ExpertTestSupport.withText(buy.rootView, "旺彩币") != null, 5000));
        ExpertTestSupport.payWithCoins(buy.rootView);
        // start_time is cut to whole seconds, e.g. 123456789 becomes 123456000, to match the
        // second precision of the shown format.
        long start = store.array("plan_orders").get(0).getAsJsonObject().get("start_time").getAsLong() / 1000 * 1000;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<String> ordered = weekPlan();
        assertTrue(ordered.toString(), ordered.containsAll(Arrays.asList("已订购", "开始时间：" + format.format(start),
                "结束时间：" + format.format(start + 7 * 86400000L), "剩余次数：3次")) && !ordered.contains("订购"));

        // 红球王's 不中退款 page only asks whether his 2026151 is paid
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertLauncher.startMasterDetail(from, "shuangseqiu", "501", "", "排行榜");
        MasterdetailActivity master = Robolectric.buildActivity(MasterdetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.await(() -> !master.loadingDialog.isShowing(), 5000));
        // Opening the master's detail page alone leaves the count at 3.
        assertTrue(weekPlan().contains("剩余次数：3次"));

        // his numbers through the plan: once spends a time, again none
        MasterPredictionFragment.startPredictionDetail(from, "shuangseqiu", "501", false, "红球王", "132", "", "4", "", 1);
        // Up to 10 seconds for the prediction detail to show its issue.
        Activity detail = AccountTestSupport.host(shadowOf(from).getNextStartedActivity()).getActivity();
        assertTrue(TestServer.await(() -> ExpertTestSupport.texts(detail.getWindow().getDecorView()).contains("第2026150期"), 10000));
        // Opens the numbers twice; the count reads 2 both times, so only the first opening spends
        // a time.
        for (int open = 0; open < 2; open++) {
            detail.findViewById(R.id.view_nums_btn).performClick();
            assertTrue(AccountTestSupport.host(AccountTestSupport.nextStarted(detail)) instanceof PredictionNumbersFragment);
            assertTrue(weekPlan().contains("剩余次数：2次"));
        }
    }
}
