/*
 * Each click switches LotteryQueryFragment's shared sort to hit order, flips its direction, and
 * asks every fragment in the holder's selectedItems list to update its sort icons.
 */
package unnamed;

import android.view.View;

public final class ToggleAllClickListener implements View.OnClickListener {
  public final GlobalLayoutTask holder;

  public ToggleAllClickListener(GlobalLayoutTask holder) {
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    final HistoryFilterFragment statisticsFragmentUniv
        = (HistoryFilterFragment) holder.target;
    // These are static fields, so every reader sees the new order.
    LotteryQueryFragment.sortByHit = true;
    LotteryQueryFragment.sortAscending =
        !LotteryQueryFragment.sortAscending;
    for (int i = 0; i < statisticsFragmentUniv.selectedItems.size(); i++) {
      ((HistoryFilterFragment) statisticsFragmentUniv.selectedItems.get(i)).updateSortIcons();
    }
  }
}
