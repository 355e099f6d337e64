/*
 * Adds up the vertical scroll of a RecyclerView. When the list is back at or above its start and
 * the scroll is not a finger drag, it asks PredictionBehavior.onFlingScroll to move the app bar.
 * The coordinator, app bar and behavior are held through weak references that must be assigned
 * before scrolling starts, and each referent is checked before use.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelmebex.experimentalprediction.PredictionBehavior;

import java.lang.ref.WeakReference;

public final class PredictionScrollListener extends RecyclerView.OnScrollListener {
    public WeakReference appBarRef;
    public WeakReference behaviorRef;
    public WeakReference coordinatorRef;
    public boolean isDragging;
    public float offsetThreshold;
    public int scrollDistance;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only fling or settle scrolls can
        // trigger the app bar call.
        this.isDragging = newState == 1;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        WeakReference behaviorRef = this.behaviorRef;
        WeakReference coordinatorRef = this.coordinatorRef;
        WeakReference boundedAppBar = this.appBarRef;
        // Net offset from where counting began: down 300 then up 300 gives 0, which meets the
        // at-or-above-start check.
        this.scrollDistance += dy;
        // The call is made only while all three weak referents are still alive.
        if (this.scrollDistance <= 0 && !isDragging && boundedAppBar.get() != null
                && coordinatorRef.get() != null && behaviorRef.get() != null) {
            ((PredictionBehavior) behaviorRef.get()).onFlingScroll((CoordinatorLayout) coordinatorRef.get(),
                    (AppBarLayout) boundedAppBar.get(), recyclerView, this.offsetThreshold);
        }
    }
}
