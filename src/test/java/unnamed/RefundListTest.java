package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.experimentalprediction.MasterdetailActivity;
import com.pelmebex.experimentalprediction.UnwinRefundActivity;

import java.util.Arrays;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "不中退款" list of recommended masters, opened from its push link, and the master page a row opens. */
@RunWith(RobolectricTestRunner.class)
public class RefundListTest {

    @Test
    public void refundLinkListsTheRecommendedMastersAndOpensOne() throws Exception {
        TestServer.start();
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


        // his page: a tab per 双色球 kind he predicts, the first with his record, the numbers paid for, his hits listed
        MasterdetailActivity master = Robolectric.buildActivity(MasterdetailActivity.class, detail).setup().get();
        assertTrue(TestServer.await(() -> ExpertTestSupport.texts(master.getWindow().getDecorView()).contains("蓝球定三"), 5000));
        assertTrue(ExpertTestSupport.texts(master.getWindow().getDecorView()).containsAll(Arrays.asList("红球25码", "红球独胆", "蓝球定三")));
        CurrentForecastFragment first = null;
        for (Fragment f : master.getSupportFragmentManager().getFragments()) {
            if (f instanceof CurrentForecastFragment && "红球25码".equals(((CurrentForecastFragment) f).predictName)) {
                first = (CurrentForecastFragment) f;
            }
        }
        CurrentForecastFragment red25 = first;
        assertTrue(TestServer.await(() -> red25.forecastItems.size() > 0, 5000));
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
}
