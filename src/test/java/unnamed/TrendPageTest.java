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

/** A lottery's trend chart: it keeps the screen on while shown and shows the loading state until its data comes. */
@RunWith(RobolectricTestRunner.class)
public class TrendPageTest {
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
