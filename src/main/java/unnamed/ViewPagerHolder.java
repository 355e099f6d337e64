/*
 * Adapts a ViewPager to the ViewPagerOwner interface by holding it in a final field.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHolder implements ViewPagerOwner {
    public final ViewPager viewPager;

    public ViewPagerHolder(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
