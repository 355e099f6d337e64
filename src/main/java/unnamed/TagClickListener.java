/*
 * Opens a category rank screen when a tagged view is clicked. The view's tag must be a
 * CategoryItem whose category gives the sort key, and the adapter supplies the context and lottery
 * key.
 */
package unnamed;

import android.view.View;

import mango.common.a.HostActivity;

public final class TagClickListener implements View.OnClickListener {
   public final RankCategoryAdapter adapter;

   public TagClickListener(RankCategoryAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      CategoryItem tag = (CategoryItem) v.getTag();
      // Views without a tag or category do nothing.
      if(tag != null) {
         NamedSortableItem item = tag.category;
         if(item != null) {
            RankCategoryAdapter adapter = this.adapter;
            HostActivity.startFragmentSpec(adapter.mcCtx, CategoryRankFragment.createSpec(0, item.sortKey, adapter.lotteryKey));
         }
      }
   }
}
