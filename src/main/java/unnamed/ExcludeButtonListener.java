/*
 * Click handler that toggles a filter button, keeps the count view in the opposite enabled state,
 * records the button's new state in FilterFragment.enabledFlag, and then reapplies the filter
 * through the adapter's dialog.
 */
package unnamed;

import android.view.View;

public final class ExcludeButtonListener implements View.OnClickListener {

    public final SavedGroupSubtypeAdapter adapter;
    public final FilterItemViews views;

    public ExcludeButtonListener(SavedGroupSubtypeAdapter adapter, FilterItemViews filterItemViews) {
        this.adapter = adapter;
        this.views = filterItemViews;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(!v.isEnabled());
        // This runs after the toggle, so an enabled button leaves the count view disabled, and a
        // disabled button leaves it enabled.
        views.countView.setEnabled(!v.isEnabled());

        if (v.isEnabled()) {
            FilterFragment.enabledFlag = true;
        } else {
            FilterFragment.enabledFlag = false;
        }

        (adapter.dialog).applyFilter();
    }
}
