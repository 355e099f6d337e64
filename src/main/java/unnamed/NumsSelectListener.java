/*
 * Keeps paired number pickers of a LotteryNumsFragment in step when a number changes.
 * clearSelectedNumbers is called on the fragment first. The NumsView this listener belongs to is
 * then matched by tag: red_dan pairs with red_tuo and blue_dan with blue_tuo, in both directions.
 * Each partner view takes the source's selected indexes as exclusions and has the changed position
 * disabled when it was selected, or enabled when it was deselected. Only a red_dan change also
 * caps that view's selection count.
 */
package unnamed;

import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

public final class NumsSelectListener implements NumberChangeListener {
    public final LotteryNumsFragment page;

    public final NumsView numsView;

    public NumsSelectListener(final LotteryNumsFragment page, final NumsView numsView) {
        this.page = page;
        this.numsView = numsView;
    }

    @Override
    public final void onNumberChanged(final NumberView view, final int position) {
        final LotteryNumsFragment page = this.page;
        final ArrayList<NumsView> redNumsLayouts = page.numsViews;
        page.clearSelectedNumbers();
        final NumsView numsView = this.numsView;

        // The source tag must be non-null because equals is called on it. Partner tags are
        // compared from the literal side, so untagged views are simply skipped.
        if (numsView.getTag().equals("red_dan")) {
            for (final NumsView subView : redNumsLayouts) {
                if ("red_tuo".equals(subView.getTag())) {
                    subView.excludedIndexes = numsView.getSelectIndexs();
                    // Selecting the item at a position in red_dan disables that position in
                    // red_tuo, and deselecting it enables it again.
                    subView.setItemEnabled(position, !view.isSelected());
                }
            }
            // The cap comes from firstItemEnd of the fragment's current bet, and the return skips
            // the remaining tag checks.
            numsView.setSelectAmountMax(NumberSelectionFragment.firstItemEnd(page.currentBet));
            return;
        }

        if (numsView.getTag().equals("red_tuo")) {
            for (final NumsView subView : redNumsLayouts) {
                if ("red_dan".equals(subView.getTag())) {
                    subView.excludedIndexes = numsView.getSelectIndexs();
                    subView.setItemEnabled(position, !view.isSelected());
                }
            }
        } else if (numsView.getTag().equals("blue_dan")) {
            for (final NumsView subView : redNumsLayouts) {
                if ("blue_tuo".equals(subView.getTag())) {
                    subView.excludedIndexes = numsView.getSelectIndexs();
                    subView.setItemEnabled(position, !view.isSelected());
                }
            }
        } else if (numsView.getTag().equals("blue_tuo")) {
            for (final NumsView subView : redNumsLayouts) {
                if ("blue_dan".equals(subView.getTag())) {
                    subView.excludedIndexes = numsView.getSelectIndexs();
                    subView.setItemEnabled(position, !view.isSelected());
                }
            }
        }
    }

}
