/*
 * Click handler that moves the tab strip's ViewPager forward by one page.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

/**
 * 点击下一页监听
 */
public final class NextPageClickListener  implements View.OnClickListener {
    public final PagerTabStrip tabStrip;

    public NextPageClickListener(PagerTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public void onClick(View v) {
        ViewPager viewPager = this.tabStrip.mPager;
        // There is no bound check here; ViewPager clamps an index past the last page to the last
        // page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
