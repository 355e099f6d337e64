/*
 * Forwards child add and remove events from a CoordinatorLayout to the layout's own optional
 * listener q. On removal it first calls t(2) on the layout, then forwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener{

    public final CoordinatorLayout coordinator;

    public CoordinatorHierarchyListener(CoordinatorLayout coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = this.coordinator.q;
        // q may be null, in which case an added child is simply not reported further.
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }

    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout coordinator = this.coordinator;
        // This call comes before the q check, so it runs on every removal even when no delegate is
        // set.
        coordinator.t(2);
        ViewGroup.OnHierarchyChangeListener listener = this.coordinator.q;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }

    }
}
