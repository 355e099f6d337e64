/*
 * Checks the trend settings page in divider mode for one lottery. Its 33 red balls are listed,
 * tapping one replaces the preset divide choice, and saving writes one flag per ball, each
 * followed by a comma, under shuangseqiu_divider_ranges. A second test shows that saving with
 * nothing tapped keeps a previously saved string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trend settings, custom dividers: a tapped ball draws a divider after it, in place of a preset divide amount. */
@RunWith(RobolectricTestRunner.class)
public class CustomDividersTest {
    @Test
    public void aTappedBallIsSavedAsADividerAndClearsThePresets() {
        // as the trend page opens its settings for a chart with dividers
        FragmentSpec spec = new FragmentSpec(TrendSettingFragment.class.getName(), null);
        spec.putBoolean("isBase", true);
        spec.putString("lotteryKey", "shuangseqiu");
        spec.putBoolean("isDivide", true);
        TrendSettingFragment page = (TrendSettingFragment) AccountTestSupport.host(spec);
        RecyclerView balls = page.customDivideRecyclerView;
        // The recycler attaches children only once measured and laid out; a 4000-pixel width is
        // wide enough for the fifth ball, 05, to be child 4.
        balls.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        balls.layout(0, 0, 4000, 200);
        assertEquals(33, balls.getAdapter().getItemCount());
        assertEquals("05", ((TextView) balls.getChildAt(4)).getText().toString());
        // The first preset starts selected, and the tap must clear it.
        assertTrue(page.divideView0.isSelected());

        balls.getChildAt(4).performClick();
        // Queued work is run before the selection is read.
        PickerTestSupport.idle();
        assertTrue(balls.getChildAt(4).isSelected());
        assertFalse(page.divideView0.isSelected());

        page.getView().findViewById(R.id.set_btn).performClick();
        // Only index 4, ball 05, is 1. There are 33 entries, each followed by a comma, so the
        // string ends with one.
        assertEquals("0,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,",
                AppPrefs.instance.getString("shuangseqiu_divider_ranges"));
    }

    @Test
    public void savingWithoutATappedDividerKeepsTheSavedOnes() {
        String saved = "0,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,";
        // The string is stored before the page is hosted, so it is already in place when the page
        // opens.
        AppPrefs.instance.putString("shuangseqiu_divider_ranges", saved);
        FragmentSpec spec = new FragmentSpec(TrendSettingFragment.class.getName(), null);
        spec.putBoolean("isBase", true);
        spec.putString("lotteryKey", "shuangseqiu");
        spec.putBoolean("isDivide", true);
        TrendSettingFragment page = (TrendSettingFragment) AccountTestSupport.host(spec);

        // no divider is tapped before the page is saved
        page.getView().findViewById(R.id.set_btn).performClick();
        assertEquals(saved, AppPrefs.instance.getString("shuangseqiu_divider_ranges"));
    }
}
