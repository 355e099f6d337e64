package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelmebex.activity.WebViewForPayActivity;
import com.pelmebex.core.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 预测's hover image opens the prediction statistics page in the pay web view, and its 说明 the instructions; the server serves both. */
@RunWith(RobolectricTestRunner.class)
public class PredictStatisticsPageTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    /** The title of the server's page at the url the web view loaded last. */
    private static String title(WebViewForPayActivity page) throws Exception {
        String html = AppUtils.readUrlToString(shadowOf(page.webView).getLastLoadedUrl());
        return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
    }

    @Test
    public void theHoverImageOpensTheStatisticsPageAndItsInstructions() throws Exception {
        TestServer.start();
        RankLandingFragment landing = (RankLandingFragment) AccountTestSupport.host(RankLandingFragment.class);
        landing.getView().findViewById(R.id.ad_hover).performClick();
        WebViewForPayActivity page = Robolectric.buildActivity(WebViewForPayActivity.class,
                AccountTestSupport.nextStarted(landing.getActivity())).setup().get();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/api/v7/predict/predictcountindex?lottery_key=shuangseqiu"));
        assertEquals("预测统计", title(page));

        assertTrue(page.rightText.isShown() && "说明".contentEquals(page.rightText.getText()));
        page.rightLayout.performClick();
        assertEquals("预测统计说明", title(page));
    }
}
