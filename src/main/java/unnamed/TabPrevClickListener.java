/*
 * Click listener that moves the PagerTabStrip's ViewPager back one page. On the first page it
 * requests index -1, which ViewPager clamps to 0.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public final class TabPrevClickListener implements View.OnClickListener {
    public final PagerTabStrip tabStrip;

    public TabPrevClickListener(PagerTabStrip tabStrip) {
        this.tabStrip=tabStrip;
    }

    @Override
    public void onClick(View v) {
        ViewPager pager=tabStrip.mPager;
        pager.setCurrentItem(pager.getCurrentItem()-1);
    }
}
