/*
 * Callback receiving a ViewPager with its previous and new data adapters.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerAdapterListener {
    void onAdapterChanged(ViewPager viewPager, DataPagerAdapter oldAdapter, DataPagerAdapter newAdapter);
}
