/*
 * One class serves several hosts. Each callback casts host to the type its kind implies, and a
 * kind with no branch in a callback ignores that event. After updating their own tab views, kinds
 * 4 and 9 also pass every event on to the host's own pageChangeListener when one is set.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;
import com.pelmebex.core.view.PagerSlidingTabStrip;
import com.pelmebex.core.view.PagerTabIndicator;
import com.pelmebex.core.view.TabedViewPager;
import com.pelmebex.experimentalprediction.CompatScrollViewPager;

/**
 * Page changes of the app's pagers, one role per kind: 0 LotteryDetailFragment counts its ticket
 * pictures ("2/4"), 1 CompatScrollViewPager re-measures for the new page, 2 LotteryHomeTabFragment
 * and 7 RankLandingFragment keep the page on show for their next start, 4 PagerSlidingTabStrip
 * follows the pager, 6 PredictionLeadDialog shows close on its first page and back on the others,
 * 8 CategoryRankFragment shows the current page's filter in its radio group, 9 TabedViewPager moves
 * its indicator, 10 TopRankFragment marks the tab of the page.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener, PageScrollListener {
    /**
     * Must be of the type its kind names in the class comment; a mismatch throws
     * ClassCastException on the first event that kind handles.
     */
    public final Object host;
    public final byte kind;

    public PageChangeListener(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the tab strip (4) and the tabbed pager (9) follow scrolling; the other kinds react
        // to selection alone.
        if (kind == 4) {
            PagerSlidingTabStrip strip = (PagerSlidingTabStrip) host;
            // The child is null when the strip has no tab at this position; the scroll is then
            // skipped, but the redraw still happens.
            View tab = strip.tabsContainer.getChildAt(position);
            if (tab != null) {
                // The pixel offset is the fraction scrolled times this tab's width, for example
                // 0.5 over a 200-pixel tab gives 100; false is passed while dragging, while the
                // idle case passes true.
                strip.scrollToTab(position, (int) (positionOffset * tab.getWidth()), false);
            }
            strip.invalidate();
            if (strip.pageChangeListener != null) {
                strip.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } else if (kind == 9) {
            TabedViewPager pager = (TabedViewPager) host;
            PagerTabIndicator indicator = pager.tabIndicator;
            // With no tabs the division below would be by zero, so the indicator is left where it
            // is.
            if (indicator.tabCount > 0) {
                // Shifts the indicator by whole tab widths plus the part already scrolled.
                indicator.indicatorOffsetY = indicator.getWidth() / (float) indicator.tabCount * (position + positionOffset);
                // For a 600-pixel indicator with 3 tabs, position 1 at offset 0.5 gives 200 × 1.5
                // = 300.
                indicator.invalidate();
            }
            if (pager.pageChangeListener != null) {
                pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0) {
            LotteryDetailFragment fragment = (LotteryDetailFragment) host;
            // The detail or its ticket list can still be null here, and then the indicator text is
            // left unchanged; position is zero-based, hence the +1.
            if (fragment.pageIndicator != null && fragment.detail != null && fragment.detail.lotteryTickets != null) {
                fragment.pageIndicator.setText((position + 1) + "/" + fragment.detail.lotteryTickets.size());
            }
        } else if (kind == 2) {
            ((LotteryHomeTabFragment) host).onTabSelected();
        } else if (kind == 6) {
            PredictionLeadDialog dialog = (PredictionLeadDialog) host;
            // This runs on every selection, so swiping back to page 0 restores the delete image.
            dialog.backButton.setImageResource(position == 0 ? R.drawable.iv_prediction_lead_delete : R.drawable.iv_prediciton_lead_back);
        } else if (kind == 7) {
            RankLandingFragment fragment = (RankLandingFragment) host;
            // Both the field and the preferences entry under lastIndexKey receive the position;
            // apply writes to disk in the background.
            fragment.lastIndex = position;
            AppPrefs.instance.preferences.edit().putInt(fragment.lastIndexKey, position).apply();
        } else if (kind == 10) {
            ((TopRankFragment) host).selectTab(position, true, false);
        } else if (kind == 1) {
            ((CompatScrollViewPager) host).requestLayout();
        } else if (kind == 4) {
            PagerSlidingTabStrip strip = (PagerSlidingTabStrip) host;
            strip.updateTabStyles();
            if (strip.pageChangeListener != null) {
                strip.pageChangeListener.onPageSelected(position);
            }
        } else if (kind == 8) {
            CategoryRankFragment fragment = (CategoryRankFragment) host;
            // There are only two remembered filters: page 0 uses the first-tab flag, and every
            // later page uses the second.
            boolean allMasters = position == 0 ? fragment.allMastersFirstTab : fragment.allMastersSecondTab;
            // Only shows the page's own filter; it must not reload the list.
            fragment.suppressCheckEvents = true;
            fragment.predictRadioGroup.check(allMasters ? R.id.all_masters : R.id.had_predict_master);
            // Cleared right after check, so later taps by the user on the group are handled again.
            fragment.suppressCheckEvents = false;
        } else if (kind == 9) {
            TabedViewPager pager = (TabedViewPager) host;
            // Highlighting comes after the reset, so the newly selected tab's color is not
            // cleared.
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
            // Once scrolling settles, the strip snaps to the pager's current tab with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                strip.scrollToTab(strip.viewPager.getCurrentItem(), 0, true);
            }
            if (strip.pageChangeListener != null) {
                strip.pageChangeListener.onPageScrollStateChanged(state);
            }
        } else if (kind == 9) {
            // Kind 9 has nothing of its own to do on state changes and only forwards them.
            TabedViewPager pager = (TabedViewPager) host;
            if (pager.pageChangeListener != null) {
                pager.pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
