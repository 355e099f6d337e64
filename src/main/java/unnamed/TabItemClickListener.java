/*
 * Click listener bound to one tab position that reports that index to the indicator on click.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.PagerTabIndicator;

public final class TabItemClickListener implements View.OnClickListener {
    public final PagerTabIndicator indicator;
    public final int index;

    public TabItemClickListener(PagerTabIndicator pagerTabIndicator, int i) {
        this.indicator = pagerTabIndicator;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set later still gets clicks; while it is
        // null, the click does nothing.
        if (this.indicator.onTabItemChangeListener != null) {
            this.indicator.onTabItemChangeListener.onResult(this.index);
        }
    }
}
