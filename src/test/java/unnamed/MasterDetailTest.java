package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmebex.experimentalprediction.MasterdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The master's prediction detail page, opened as a rank row opens it (ExpertLauncher.startMasterDetail), against the
 * server: a failed load says so; an issue paid for with coins on the pay page (需付费查看) reloads the page (its tabs are
 * RefundListTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class MasterDetailTest {
    private static MasterdetailActivity open(String masterId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertLauncher.startMasterDetail(from, "shuangseqiu", masterId, "", "排行榜");
        return Robolectric.buildActivity(MasterdetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void failedLoadClosesTheDialogAndSaysSo() throws Exception {
        TestServer.start();
        // no master of that id: the server refuses
        MasterdetailActivity page = open("77");
        assertTrue(TestServer.await(() -> "获取当期数据失败".equals(AccountTestSupport.lastToast()), 5000));
        assertFalse(page.loadingDialog.isShowing());
    }

    @Test
    public void anIssuePaidWithCoinsShowsItsNumbers() throws Exception {
        AccountTestSupport.signedIn();
        // 福彩小诸葛's 双色球 2026151: 5 coins of 彩友老张's 120
        MasterdetailActivity page = open("503");
        CurrentForecastFragment red25 = ExpertTestSupport.forecastTab(page, "红球25码");
        assertEquals("需付费查看", red25.ballNumberText.getText().toString());
        red25.ballNumberText.performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        PreSingleBuyFragment buy = (PreSingleBuyFragment) AccountTestSupport.host(pay);
        assertTrue(TestServer.await(() -> ExpertTestSupport.withText(buy.rootView, "旺彩币") != null, 5000));
        ExpertTestSupport.payWithCoins(buy.rootView);
        assertEquals("已成功购买预测号码", AccountTestSupport.lastToast());

        // handed back as the app does, the page asks the server again
        shadowOf(page).receiveResult(pay, shadowOf(buy.getActivity()).getResultCode(), shadowOf(buy.getActivity()).getResultIntent());
        assertTrue(page.loadingDialog.isShowing());
        assertTrue(TestServer.await(() -> !page.loadingDialog.isShowing(), 5000));
        assertEquals("点击查看号码", ExpertTestSupport.forecastTab(page, "红球25码").ballNumberText.getText().toString());
    }

    /** Opened without a lottery (as a push link may open it), the page asks nothing and no loading dialog blocks it. */
    @Test
    public void aPageWithoutALotteryShowsNoLoadingDialog() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertLauncher.startMasterDetail(from, null, "503", "", "排行榜");
        MasterdetailActivity page = Robolectric.buildActivity(MasterdetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertFalse(page.loadingDialog.isShowing());
    }
}
