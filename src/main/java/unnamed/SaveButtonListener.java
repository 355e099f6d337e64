package unnamed;

import android.view.View;

/**
 * The keep button of a filter dialog row: the counterpart of ExcludeButtonListener. It toggles the
 * clicked view, gives the exclude button the opposite state, mirrors the exclude button's new state
 * in the static flag, then reapplies the filter.
 */
public final class SaveButtonListener implements View.OnClickListener {
    public final SavedGroupSubtypeAdapter adapter;
    public final FilterItemViews views;

    public SaveButtonListener(SavedGroupSubtypeAdapter adapter, FilterItemViews views) {
        this.adapter = adapter;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(!v.isEnabled());
        views.priceView.setEnabled(!v.isEnabled());
        FilterFragment.enabledFlag = views.priceView.isEnabled();
        adapter.dialog.applyFilter();
    }
}
