package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Trend charts: the chart list opens a lottery's chart kinds, whose reply lists the kinds, each opening its chart;
 * a chart keeps the screen on while shown and shows the loading state until its data comes.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendPageTest {
    private static FragmentSpec nextSpec(HostActivity host) {
        android.content.Intent next = shadowOf(host).getNextStartedActivity();
        return (FragmentSpec) ((mango.common.a.HostActivitySpec) next.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
    }

    private static HostActivity show(FragmentSpec spec) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void chartListOpensALotterysChartKindsAndAKindItsChart() throws Exception {
        HostActivity listHost = show(new FragmentSpec(TrendListFragment.class.getName(), null));
        TrendListFragment list = (TrendListFragment) listHost.currentFragment;
        list.gridView.performItemClick(null, 7, 7);
        FragmentSpec kindsSpec = nextSpec(listHost);
        assertEquals(TrendFragment2.class.getName(), kindsSpec.className);
        assertEquals("huadong_fucai15x5", kindsSpec.extras.getString("lottery_key"));

        HostActivity kindsHost = show(kindsSpec);
        TrendFragment2 kinds = (TrendFragment2) kindsHost.currentFragment;
        kinds.onSuccess(0, new org.json.JSONObject("{\"data\":[{\"key\":\"T\",\"name\":\"基本走势\"},"
                + "{\"key\":\"H\",\"name\":\"和值走势\"}]}"), null);
        assertEquals(2, kinds.featureAdapter.getCount());
        android.view.View second = kinds.featureAdapter.getView(1, null, kinds.featureGrid);
        second.findViewById(com.pelmebex.core.R.id.tv_name).performClick();
        FragmentSpec chart = nextSpec(kindsHost);
        assertEquals(TrendFragment.class.getName(), chart.className);
        assertEquals("H", chart.extras.getString("trend_group"));
        assertEquals("和值走势", chart.extras.getString("title"));
    }

    @Test
    public void settingsFromTheChartSaveTheChoicesAndAskForARedraw() {
        FragmentSpec spec = new FragmentSpec(TrendFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        spec.putString("title", "基本走势");
        HostActivity chartHost = show(spec);
        TrendFragment chart = (TrendFragment) chartHost.currentFragment;
        chart.onClick(chart.getView().findViewById(com.pelmebex.core.R.id.set_btn));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(chartHost).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);

        HostActivity host = Robolectric.buildActivity(HostActivity.class, asked.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TrendSettingFragment settings = (TrendSettingFragment) host.currentFragment;
        View page = settings.getView();
        boolean missShown = LayoutConfig.getInstance().showBadge;
        page.findViewById(com.pelmebex.core.R.id.issue100).performClick();
        page.findViewById(com.pelmebex.core.R.id.toggle_miss).performClick();
        page.findViewById(com.pelmebex.core.R.id.set_btn).performClick();

        assertEquals(100, AppPrefs.instance.preferences.getInt("trend_issue_amount", 0));
        assertEquals(!missShown, LayoutConfig.getInstance().showBadge);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertTrue(shadowOf(host).getResultIntent().getBooleanExtra("need_update", false));
        assertTrue(host.isFinishing());
    }

    @Test
    public void trendPageKeepsTheScreenOnWhileShown() {
        FragmentSpec spec = new FragmentSpec(TrendFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        spec.putString("title", "基本走势");
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TrendFragment trend = (TrendFragment) controller.get().currentFragment;

        assertTrue(trend.wakeLock.isHeld());
        assertEquals(View.VISIBLE, trend.emptyView.getVisibility());
        assertEquals(View.GONE, trend.trend2Layout.getVisibility());

        controller.pause().stop();
        assertFalse(trend.wakeLock.isHeld());
    }
}
