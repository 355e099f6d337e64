package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.experimentalprediction.MasterdetailActivity;
import com.pelmebex.experimentalprediction.UnwinRefundActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

/** The "不中退款" list of recommended masters, opened from its push link, and the master page a row opens (a bought issue's numbers behind it). */
@RunWith(RobolectricTestRunner.class)
public class RefundListTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void refundLinkListsTheRecommendedMastersAndOpensOne() throws Exception {
        Server.Store store = TestServer.start();
        // prediction links are followed only while the app shows predictions
        AppPrefs.instance.preferences.edit().putBoolean(SysInfo.IS_PREVIOUS_SHOW_PREDICTION, true).commit();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmebex://app/refund?lottery_key=shuangseqiu"));
        PushManager.handleDeepLink(from, link, true);
        Intent started = shadowOf(from).getNextStartedActivity();
        UnwinRefundActivity page = Robolectric.buildActivity(UnwinRefundActivity.class, started).setup().get();
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(page.getWindow().getDecorView());
            return AccountTestSupport.rowWith(page.recyclerView, R.id.tv_prechild_title) != null;
        }, 5000));

        // the sample's 双色球 masters, best 红球25码 record first: 福彩小诸葛, paid (5 coins an issue)
        assertEquals(View.GONE, page.statusLayout.getVisibility());
        View row = AccountTestSupport.rowWith(page.recyclerView, R.id.tv_prechild_title);
        assertEquals("福彩小诸葛", ((TextView) row.findViewById(R.id.tv_prechild_title)).getText().toString());
        assertEquals("3D排列三胆码", ((TextView) row.findViewById(R.id.tv_prechild_dedc)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_prechild_paidfalg).getVisibility());

        row.findViewById(R.id.group).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(MasterdetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("shuangseqiu", detail.getStringExtra("lottery_key"));
        assertEquals("503", detail.getStringExtra("master_id"));

        // pulled down, the list asks the server again and takes its new reply
        store.find("users", "id", "503").addProperty("description", "近10期中8期");
        page.recyclerView.loadingListener.onCancel();
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(page.getWindow().getDecorView());
            View first = AccountTestSupport.rowWith(page.recyclerView, R.id.tv_prechild_title);
            return "近10期中8期".equals(((TextView) first.findViewById(R.id.tv_prechild_dedc)).getText().toString());
        }, 5000));

        // his page: a tab per 双色球 kind he predicts, the first shown below the tabs with his record, the numbers paid for, his hits listed
        MasterdetailActivity master = Robolectric.buildActivity(MasterdetailActivity.class, detail).setup().get();
        CurrentForecastFragment red25 = ExpertTestSupport.forecastTab(master, "红球25码");
        assertTrue(red25.headerView.getGlobalVisibleRect(new Rect()));
        assertTrue(ExpertTestSupport.texts(master.getWindow().getDecorView()).containsAll(Arrays.asList("红球25码", "红球独胆", "蓝球定三")));
        assertEquals(Arrays.asList("2026151期", "最近10期", "中8期", "排名第1", "连中8期", "需付费查看", "显示全部"),
                ExpertTestSupport.texts(red25.headerView));
        int hits = red25.forecastItems.size();
        for (Object item : red25.forecastItems) {
            assertEquals(1, ((ForecastInfo) item).result);
        }
        // 显示全部: the misses too
        red25.cbDisplayAll.performClick();
        assertTrue(TestServer.await(() -> red25.forecastItems.size() > hits, 5000));
        assertEquals("2026150", ((ForecastInfo) red25.forecastItems.get(0)).issue);
    }

    @Test
    public void aBoughtIssuesNumbersOpenFromTheMastersPage() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        // 彩友老张 bought 福彩小诸葛's 双色球 2026151 with coins, as the pay page writes it
        JsonObject buy = new JsonObject();
        buy.addProperty("id", 499);
        buy.addProperty("user_id", "101");
        buy.addProperty("master_id", "503");
        buy.addProperty("lottery_key", "shuangseqiu");
        buy.addProperty("issue", "2026151");
        buy.addProperty("price", 5);
        store.array("purchases").add(buy);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertLauncher.startMasterDetail(from, "shuangseqiu", "503", null, "不中退款");
        MasterdetailActivity master = Robolectric.buildActivity(MasterdetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        CurrentForecastFragment red25 = ExpertTestSupport.forecastTab(master, "红球25码");
        assertEquals("点击查看号码", red25.ballNumberText.getText().toString());

        // his numbers of that issue, a row a kind under its part of the draw, still to be drawn
        red25.ballNumberText.performClick();
        PredictionInformationFragment numbers = (PredictionInformationFragment) AccountTestSupport.host(shadowOf(master).getNextStartedActivity());
        AccountTestSupport.layOut(numbers.getView());
        List<String> shown = ExpertTestSupport.texts(numbers.getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("第2026151期", "待开奖", "红球", "红球25码", "红球独胆", "蓝球", "蓝球定三")));
    }
}
