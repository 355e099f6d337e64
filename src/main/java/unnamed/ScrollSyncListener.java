/*
 * Keeps two views in step with a list by passing the list and both views, given at construction,
 * to ListHeaderHelper.syncViews on every scroll callback; scroll-state changes do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollSyncListener implements AbsListView.OnScrollListener {
    public final View firstView;
    public final View secondView;

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListHeaderHelper.syncViews(absListView, this.firstView, this.secondView);
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    public ScrollSyncListener(View view, View view2) {
        this.firstView = view;
        this.secondView = view2;
    }
}
