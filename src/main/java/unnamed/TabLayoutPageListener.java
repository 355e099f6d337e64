/*
 * Keeps a TabLayout or XTabLayout in step with a paging view. A page selection selects the
 * matching tab, scroll offsets are forwarded to the layout, and the last two scroll states set the
 * flags passed with both. The layout is held only weakly, so once it has been collected every
 * callback does nothing.
 */
package unnamed;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener implements PageScrollListener {
    public final WeakReference tabLayoutRef;
    public int scrollState;
    /**
     * 0 for a TabLayout and 1 for an XTabLayout; it picks the branch in every callback.
     */
    public final byte type;
    /**
     * The state that came before scrollState; the pair is updated only in
     * onPageScrollStateChanged.
     */
    public int previousScrollState;

    public TabLayoutPageListener(XTabLayout xTabLayout) {
        this.type = 1;
        this.tabLayoutRef = new WeakReference(xTabLayout);
    }

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.type = 0;
        this.tabLayoutRef = new WeakReference(tabLayout);
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case (byte) 0:
                TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
                if (tabLayout != null && tabLayout.getSelectedTabPosition() != i && i < tabLayout.getTabCount()) {
                    // True when scrollState is 0, or when it is 2 directly after 0; after 1 then 2
                    // it is false.
                    boolean z = this.scrollState == 0 || (this.scrollState == 2 && this.previousScrollState == 0);
                    boolean inRange = i >= 0 && i < tabLayout.getTabCount();
                    tabLayout.i(inRange ? (com.google.android.material.tabs.b) tabLayout.a.get(i) : null, z);
                    return;
                }
                return;
            default:
                XTabLayout xTabLayout = (XTabLayout) this.tabLayoutRef.get();
                if (xTabLayout != null && xTabLayout.getSelectedTabPosition() != i) {
                    boolean z2 = this.scrollState == 0 || (this.scrollState == 2 && this.previousScrollState == 0);
                    // This branch has no bounds check, so i must be a valid index into c.
                    xTabLayout.k((com.androidkun.xtablayout.b) xTabLayout.c.get(i), z2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (this.type) {
            case (byte) 0:
                TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
                if (tabLayout != null) {
                    // The first flag is false when the state is 2 and the previous one is not 1;
                    // the second is false only for 2 after 0. So 1 then 2 gives true, true, while
                    // 0 then 2 gives false, false.
                    tabLayout.k(i, f, this.scrollState != 2 || this.previousScrollState == 1, !(this.scrollState == 2 && this.previousScrollState == 0));
                    return;
                }
                return;
            default:
                XTabLayout xTabLayout = (XTabLayout) this.tabLayoutRef.get();
                if (xTabLayout != null) {
                    boolean z = this.scrollState != 2 || this.previousScrollState == 1;
                    boolean z2 = !(this.scrollState == 2 && this.previousScrollState == 0);
                    // touches XTabLayout's static field before scrolling
                    Object ignored = XTabLayout.L;
                    xTabLayout.m(i, f, z, z2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.type) {
            case (byte) 0:
                // Moves the current state into previousScrollState before storing the new one;
                // both branches do the same.
                this.previousScrollState = this.scrollState;
                this.scrollState = i;
                return;
            default:
                this.previousScrollState = this.scrollState;
                this.scrollState = i;
                return;
        }
    }
}
