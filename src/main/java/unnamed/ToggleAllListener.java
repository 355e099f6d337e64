/*
 * Click handler that turns hit sorting off, flips miss sorting in LotteryQueryFragment's shared
 * static flags, and then has each entry in the target fragment's selectedItems redraw its sort
 * icons.
 */
package unnamed;

import android.view.View;

public final class ToggleAllListener implements View.OnClickListener {
    public final GlobalLayoutTask owner;

    public ToggleAllListener(GlobalLayoutTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // owner.target and every entry of selectedItems must be HistoryFilterFragment instances,
        // or the casts throw.
        HistoryFilterFragment fragment = (HistoryFilterFragment) this.owner.target;
        LotteryQueryFragment.sortByHit = false;
        LotteryQueryFragment.sortByMiss = !LotteryQueryFragment.sortByMiss;
        for (int i = 0; i < fragment.selectedItems.size(); i++) {
            ((HistoryFilterFragment) fragment.selectedItems.get(i)).updateSortIcons();
        }
    }
}
