/*
 * Feeds a view pager from the fragments list: the page count is its size and each position returns
 * the fragment at that index. The list must therefore be assigned first.
 */
package unnamed;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
   public ArrayList fragments;

   @Override
   public final int getCount() {
      return this.fragments.size();
   }

   @Override
   public final androidx.fragment.app.Fragment getItem(int index) {
      return (androidx.fragment.app.Fragment)this.fragments.get(index);
   }

   public FragmentListPagerAdapter(androidx.fragment.app.FragmentManager fm) {
      super(fm);
   }
}
