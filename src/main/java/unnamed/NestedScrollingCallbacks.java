/*
 * Callbacks for a nested scroll from its start through acceptance to its stop, each taking a type
 * argument; onNestedPreScroll reports what it takes through the consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingCallbacks {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
