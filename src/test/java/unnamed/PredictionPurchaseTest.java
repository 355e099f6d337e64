package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmebex.core.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * The purchase page: a paid master's numbers of the next issue bought with coins (too few coins is the
 * server's error; enough buy them and the numbers page shows them), and its price detail toggle; a master's
 * record (查看总战绩) from his numbers page, and a cell of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PredictionPurchaseTest {

    /** The master's prediction page (as a 红球独胆 rank row opens it) once its numbers button is tapped. */
    private static Activity detailOpened(String masterId, String name) throws Exception {
        Activity rankPage = Robolectric.buildActivity(Activity.class).setup().get();
        MasterPredictionFragment.startPredictionDetail(rankPage, "shuangseqiu", masterId, false, name, "132", "", "4", "", 1);
        Activity detail = AccountTestSupport.host(shadowOf(rankPage).getNextStartedActivity()).getActivity();
        assertTrue(TestServer.await(() -> ExpertTestSupport.texts(detail.getWindow().getDecorView()).contains("第2026150期"), 10000));
        detail.findViewById(R.id.view_nums_btn).performClick();
        return detail;
    }

    /** 查看总战绩 of the free master 蓝海老李, from his numbers page: his last drawn issues, a cell per category of the group. */
    private static View record() throws Exception {
        AccountTestSupport.signedIn();
        Activity numbers = AccountTestSupport.host(AccountTestSupport.nextStarted(detailOpened("502", "蓝海老李"))).getActivity();
        assertTrue(TestServer.await(() -> numbers.findViewById(R.id.opt_btn) != null, 5000));
        numbers.findViewById(R.id.opt_btn).performClick();
        Activity history = AccountTestSupport.host(shadowOf(numbers).getNextStartedActivity()).getActivity();
        View table = history.findViewById(R.id.categrory_score_latest_layout);
        assertTrue(TestServer.await(() -> ExpertTestSupport.texts(table).contains("开奖期号"), 5000));
        return table;
    }

    @Test
    public void coinsBuyAPaidMastersNumbersOnceThereAreEnough() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        JsonObject user = store.find("users", "id", "101");
        user.addProperty("caibi", 5);
        // 红球王: 10 coins a 双色球 issue
        Activity detail = detailOpened("501", "红球王");
        Intent buyIntent = AccountTestSupport.nextStarted(detail);
        Activity buy = AccountTestSupport.host(buyIntent).getActivity();
        View screen = buy.getWindow().getDecorView();
        assertTrue(TestServer.await(() -> ExpertTestSupport.withText(screen, "支付宝") != null
                && ((TextView) buy.findViewById(R.id.order_name)).length() > 0, 5000));
        assertEquals("红球王 双色球 第2026151期预测", ((TextView) buy.findViewById(R.id.order_name)).getText().toString());
        assertEquals("￥10.0元", ((TextView) buy.findViewById(R.id.order_price)).getText().toString());

        // 5 coins: the server refuses and the page says so
        ExpertTestSupport.payWithCoins(screen);
        List<String> refused = ExpertTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refused.toString(), refused.contains("(30001) 旺彩币余额不足"));
        assertEquals(5.0, user.get("caibi").getAsDouble(), 0);

        user.addProperty("caibi", 25);
        ExpertTestSupport.payWithCoins(screen);
        assertEquals("已成功购买预测号码", AccountTestSupport.lastToast());
        assertTrue(buy.isFinishing());
        assertEquals(15.0, user.get("caibi").getAsDouble(), 0);

        // back on the detail page the numbers page opens with his 2026151 numbers
        shadowOf(detail).receiveResult(buyIntent, shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
        Activity numbers = AccountTestSupport.host(shadowOf(detail).getNextStartedActivity()).getActivity();
        String red25 = null;
        for (JsonElement e : store.array("predictions")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("master_id").getAsString().equals("501") && p.get("issue").getAsString().equals("2026151")
                    && p.get("category").getAsString().equals("1")) {
                red25 = p.get("prediction").getAsString().replace(",", "  ");
            }
        }
        String shown = red25;
        assertTrue(TestServer.await(() -> ExpertTestSupport.texts(numbers.getWindow().getDecorView()).contains(shown), 5000));
    }

    @Test
    public void hisRecordShowsACellPerCategoryOfTheSelectedGroup() throws Exception {
        View table = record();
        List<String> cells = ExpertTestSupport.texts(table);
        // 红球独胆 (his 03 of 2026150 and 09 of 2026149 not drawn; none of the group's other kinds predicted), ten issues back to 2026141
        assertEquals(Arrays.asList("开奖期号", "红球独胆", "红球双胆", "红球三胆", "2026150期", "无", "未预测", "未预测", "2026149期", "无"),
                cells.subList(0, 10));
        assertEquals("21", cells.get(cells.indexOf("2026146期") + 1));
        assertTrue(cells.contains("2026141期") && !cells.contains("2026151期"));
        // the 红球大底 tab asks again for that group: his 25 red numbers hold all six of 2026150
        ExpertTestSupport.tappable(table.getRootView(), "红球大底").performClick();
        assertTrue(TestServer.await(() -> !ExpertTestSupport.texts(table).contains("红球独胆"), 5000));
        cells = ExpertTestSupport.texts(table);
        assertEquals("02,08,10,21,22,29", cells.get(cells.indexOf("2026150期") + 1));
    }

    @Test
    public void aRecordCellOpensThatIssuesPredictionWithItsHits() throws Exception {
        View table = record();
        // his 03 of 2026150, not drawn
        ((ViewGroup) ((ViewGroup) table).getChildAt(1)).getChildAt(1).findViewById(R.id.content).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ExpertTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "红球独胆 - 第2026150期") != null, 5000));
        String shownDraw = ExpertTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1);
        assertTrue(shownDraw, shownDraw.contains("命中: (未命中)") && shownDraw.contains("预测: 03"));
    }

    @Test
    public void swipingToACategoryMarksItsTab() throws Exception {
        AccountTestSupport.signedIn();
        Activity detail = detailOpened("502", "蓝海老李");
        // swiping to the second category's page marks its tab in red, and no longer the first
        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);
        ViewGroup tabs = detail.findViewById(R.id.hori_scroll);
        int red = detail.getResources().getColor(R.color.red1);
        assertEquals(red, ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getCurrentTextColor());
        assertNotEquals(red, ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void theToggleShowsAndHidesThePriceDetail() throws Exception {
        AccountTestSupport.signedIn();
        CoinRechargeFragment recharge = (CoinRechargeFragment) AccountTestSupport.host(CoinRechargeFragment.class);
        assertTrue(TestServer.await(() -> recharge.rechargeLayout.getChildCount() > 0, 5000));
        recharge.rechargeLayout.getChildAt(0).findViewById(R.id.opt_btn).performClick();
        PreSingleBuyFragment buy = (PreSingleBuyFragment) AccountTestSupport.host(
                shadowOf(recharge.getActivity()).getNextStartedActivity());

        View toggle = buy.rootView.findViewById(R.id.ll_buy_presingle_switch);
        TextView label = buy.rootView.findViewById(R.id.tv_buy_presingle_switch);
        View detail = buy.rootView.findViewById(R.id.tv_buy_presingle_price_detail);
        toggle.performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("收起价格明细", label.getText().toString());
        toggle.performClick();
        assertEquals(View.GONE, detail.getVisibility());
        assertEquals("展开价格明细", label.getText().toString());
    }
}
