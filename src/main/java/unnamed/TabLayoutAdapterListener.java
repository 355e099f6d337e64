/*
 * Passes a ViewPager adapter change to the TabLayout, with the new adapter and the
 * mUpdateIndicator flag, only when the pager is the same object as the tab layout's H field.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutAdapterListener implements ViewPagerAdapterListener {
   public final TabLayout tabLayout;
   public boolean mUpdateIndicator;

   public TabLayoutAdapterListener(TabLayout tabLayout) {
      this.tabLayout = tabLayout;
   }

   @Override
   public final void onAdapterChanged(ViewPager pager, DataPagerAdapter oldAdapter, DataPagerAdapter newAdapter) {
      TabLayout tabLayout = this.tabLayout;
      if (tabLayout.H == pager) {
         tabLayout.j(newAdapter, this.mUpdateIndicator);
      }
   }
}
