package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;
import com.pelmebex.core.view.PagerSlidingTabStrip;
import com.pelmebex.core.view.PagerTabIndicator;
import com.pelmebex.core.view.TabedViewPager;
import com.pelmebex.experimentalprediction.CompatScrollViewPager;

/**
 * Page changes of the app's pagers, one role per kind: 1 CompatScrollViewPager re-measures for
 * the new page, 4 PagerSlidingTabStrip follows the pager, 8 BuyRecordFragment2 shows the current
 * page's filter in its radio group, 9 TabedViewPager moves its indicator.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object host;
    public final byte kind;

    public PageChangeListener(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (kind == 4) {
            PagerSlidingTabStrip strip = (PagerSlidingTabStrip) host;
            View tab = strip.tabsContainer.getChildAt(position);
            if (tab != null) {
                strip.scrollToTab(position, (int) (positionOffset * tab.getWidth()), false);
            }
            strip.invalidate();
            if (strip.pageChangeListener != null) {
                strip.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } else if (kind == 9) {
            TabedViewPager pager = (TabedViewPager) host;
            PagerTabIndicator indicator = pager.tabIndicator;
            if (indicator.tabCount > 0) {
                // Shifts the indicator by whole tab widths plus the part already scrolled.
                indicator.indicatorOffsetY = indicator.getWidth() / (float) indicator.tabCount * (position + positionOffset);
                indicator.invalidate();
            }
            if (pager.pageChangeListener != null) {
                pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 1) {
            ((CompatScrollViewPager) host).requestLayout();
        } else if (kind == 4) {
            PagerSlidingTabStrip strip = (PagerSlidingTabStrip) host;
            strip.updateTabStyles();
            if (strip.pageChangeListener != null) {
                strip.pageChangeListener.onPageSelected(position);
            }
        } else if (kind == 8) {
            BuyRecordFragment2 fragment = (BuyRecordFragment2) host;
            boolean allMasters = position == 0 ? fragment.allMastersFirstTab : fragment.allMastersSecondTab;
            // Only shows the page's own filter; it must not reload the list.
            fragment.suppressCheckEvents = true;
            fragment.predictRadioGroup.check(allMasters ? R.id.all_masters : R.id.had_predict_master);
            fragment.suppressCheckEvents = false;
        } else if (kind == 9) {
            TabedViewPager pager = (TabedViewPager) host;
            pager.tabIndicator.resetTabColors();
            pager.tabIndicator.highlightTab(position);
            if (pager.pageChangeListener != null) {
                pager.pageChangeListener.onPageSelected(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (kind == 4) {
            PagerSlidingTabStrip strip = (PagerSlidingTabStrip) host;
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                strip.scrollToTab(strip.viewPager.getCurrentItem(), 0, true);
            }
            if (strip.pageChangeListener != null) {
                strip.pageChangeListener.onPageScrollStateChanged(state);
            }
        } else if (kind == 9) {
            TabedViewPager pager = (TabedViewPager) host;
            if (pager.pageChangeListener != null) {
                pager.pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
