/*
 * Checks IndicatorScrollListener on a bare header holding the two dot-group views it finds by id,
 * calling onScrolled by hand with a RecyclerView that has no adapter or layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home toolbox strip: scrolling on shows the second dot group, scrolling back the first. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorScrollListenerTest {
    @Test
    public void scrollingTheToolboxSwapsTheDotGroups() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout header = new LinearLayout(context);
        View first = new View(context);
        first.setId(R.id.ll_dot_group1);
        View second = new View(context);
        second.setId(R.id.ll_dot_group2);
        header.addView(first);
        header.addView(second);
        RecyclerView toolbox = new RecyclerView(context);
        // The header must contain both ids for the listener to find the two groups; the byte is
        // passed as it stands.
        IndicatorScrollListener listener = new IndicatorScrollListener(header, (byte) 1);

        // dx of 12 and then -12 differ only in sign, and each call flips which group is visible.
        listener.onScrolled(toolbox, 12, 0);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());

        listener.onScrolled(toolbox, -12, 0);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
    }
}
