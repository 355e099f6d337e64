/*
 * Click handler that hides the history-numbers layout and the setTabGone view on every page of the
 * selection panel's pager, not only the visible page.
 */
package unnamed;

import android.view.View;

/**
 * 将选号面板各标签页 Fragment 内的两个视图隐藏起来。
 */
public final class HideViewsListener implements View.OnClickListener {
    public final SelectionNumberFragment panel;

    public HideViewsListener(SelectionNumberFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < panel.pagerAdapter.fragments.size(); i++) {
            // Every page returned by getItem must be a NumberSelectionFragment whose two views
            // already exist, otherwise the cast or the setVisibility call throws.
            NumberSelectionFragment f = (NumberSelectionFragment) panel.pagerAdapter.getItem(i);
            f.historyNumsLayout.setVisibility(View.GONE);
            f.setTabGone.setVisibility(View.GONE);
        }
    }
}
