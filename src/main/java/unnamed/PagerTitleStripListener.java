/*
 * Keeps a PagerTitleStrip in step with its ViewPager. Page scrolls go to the strip's c, adapter
 * swaps to its a, and page selection and adapter data changes to b and then c with the current
 * item. The last scroll state is stored so that a page selection refreshes the strip only when
 * that state is 0.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleStripListener extends DataSetObserver implements PageScrollListener, ViewPagerAdapterListener {

    public int scrollState;
    public final PagerTitleStrip titleStrip;

    public PagerTitleStripListener(PagerTitleStrip strip) {
        this.titleStrip = strip;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Past the halfway point the next position is passed: position 2 with offset 0.7 becomes
        // 3. The offset itself is passed unchanged, with false as the last argument.
        if (positionOffset > 0.5f) {
            ++position;
        }
        boolean flag = false;
        PagerTitleStrip pagerTitleStrip = this.titleStrip;
        pagerTitleStrip.c(position, positionOffset, flag);
    }


    @Override
    public final void onAdapterChanged(ViewPager pager, DataPagerAdapter oldAdapter,
                                       DataPagerAdapter newAdapter) {
        this.titleStrip.a(oldAdapter, newAdapter);
    }

    @Override
    public final void onPageSelected(int position) {
        // Refreshes the strip only while the stored scroll state is 0 (idle).
        PagerTitleStrip pagerTitleStrip;
        float offset;
        if (this.scrollState == 0) {
            pagerTitleStrip = this.titleStrip;
            pagerTitleStrip.b(pagerTitleStrip.a.getCurrentItem(), this.titleStrip.a.getAdapter());
            // A negative f is replaced by 0 before it is passed as the offset.
            if (!(this.titleStrip.f >= 0)) {
                offset = 0;
            } else {
                offset = this.titleStrip.f;
            }
            pagerTitleStrip = this.titleStrip;
            position = pagerTitleStrip.a.getCurrentItem();
            pagerTitleStrip.c(position, offset, true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Stored only for the check in onPageSelected.
        this.scrollState = state;
    }

    @Override
    public final void onChanged() {
        PagerTitleStrip pagerTitleStrip;
        int position;
        float offset;
        // Does the same refresh as onPageSelected but runs whatever the stored scroll state is.
        pagerTitleStrip = this.titleStrip;
        pagerTitleStrip.b(pagerTitleStrip.a.getCurrentItem(), this.titleStrip.a.getAdapter());
        if (!(this.titleStrip.f >= 0)) {
            offset = 0;
        } else {
            offset = this.titleStrip.f;
        }
        pagerTitleStrip = this.titleStrip;
        position = pagerTitleStrip.a.getCurrentItem();
        pagerTitleStrip.c(position, offset, true);
    }
}
