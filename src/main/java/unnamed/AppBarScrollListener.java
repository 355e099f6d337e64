/*
 * Accumulates vertical scroll in dragging and flings the app bar through the weakly held behavior,
 * coordinator and app bar at the stored velocity. The fling happens once the total returns to zero
 * or below while the user is not dragging. onScrollStateChanged keeps isDragging current, so only
 * idle or settling scrolls can trigger it.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelmebex.banner.FlingBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AppBarScrollListener extends RecyclerScrollListener {
    public boolean isDragging;
    public int dragging;
    public float velocity;
    public WeakReference appBarRef;
    public WeakReference coordinatorRef;
    public WeakReference behaviorRef;

    @Override
    public final void onScrollStateChanged(int newState) {
        // Idle and settling both clear the flag.
        this.isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Reference behaviorRef = this.behaviorRef;
        Reference coordinatorRef = this.coordinatorRef;
        Reference appBarRef = this.appBarRef;
        // Running sum of dy, so scrolling down 120 and then up 120 gives 0, which counts as back
        // at the start.
        dragging += dy;
        if (dragging <= 0 && !isDragging && appBarRef.get() != null && coordinatorRef.get() != null && behaviorRef.get() != null) {
            ((FlingBehavior) behaviorRef.get()).flingAppBar((CoordinatorLayout) coordinatorRef.get(), (AppBarLayout) appBarRef.get(), recyclerView, this.velocity);
        }
    }
}
