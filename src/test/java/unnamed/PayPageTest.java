/*
 * Opens the pay web page with a url, a title and a lottery key, and checks that the url is what
 * the web view loaded. It then sends the plan-bought event through TypedDelegate and idles the
 * main looper so its handling runs. Finally it checks that the predictions screen was started for
 * the same lottery and that the pay page is finishing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelmebex.activity.WebViewForPayActivity;
import com.pelmebex.experimentalprediction.screen.FilterPredictionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pay page loads its page; a bought plan opens that lottery's predictions and closes the page. */
@RunWith(RobolectricTestRunner.class)
public class PayPageTest {
    @Test
    public void aBoughtPlanOpensItsLotterysPredictions() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewForPayActivity.class)
                .putExtra("url", "http://localhost:8080/api/v7/predict/predictcountindex?lottery_key=daletou").putExtra("title", "购买方案")
                .putExtra("lottery_key", "daletou");
        WebViewForPayActivity pay = Robolectric.buildActivity(WebViewForPayActivity.class, open).setup().get();
        assertEquals("http://localhost:8080/api/v7/predict/predictcountindex?lottery_key=daletou", shadowOf(pay.webView).getLastLoadedUrl());

        TypedDelegate.getInstance().dispatch("_by_plan_success_");
        // Whatever the event posts to the main looper runs here, before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(FilterPredictionActivity.class.getName(), next.getComponent().getClassName());
        // The lottery key in the new intent is the one passed to the pay page as "lottery_key".
        assertEquals("daletou", next.getStringExtra("com.dlt.gamelist.intent_param_lottery_key"));
        assertTrue(pay.isFinishing());
    }
}
