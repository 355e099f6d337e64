/*
 * AppBarLayout behavior that makes a nested fling follow the direction of the latest nested
 * pre-scroll. onNestedPreScroll records that direction in isPositive. onNestedFling then makes the
 * sign of the fling velocity match it before passing the fling to the default behavior.
 */
package com.pelmebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * True when the last pre-scroll vertical delta was greater than zero; false before any
     * pre-scroll.
     */
    public boolean isPositive;

    public FlingBehavior() {
    }

    /**
     * This constructor is needed when the behavior is named by class in a layout file.
     */
    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View view, float velocityX, float velocityY, boolean consumed) {
        AppBarLayout appBarLayout = (AppBarLayout) child;
        // Flip the velocity when it points against the last scroll direction
        if ((velocityY > 0.0f && !this.isPositive) || (velocityY < 0.0f && this.isPositive)) {
            // Example: a pre-scroll dy of 12 sets isPositive, so an incoming velocityY of -800
            // becomes 800. A velocity of zero is never changed.
            velocityY *= -1.0f;
        }
        if ((view instanceof RecyclerView) && velocityY < 0.0f) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        }
        return super.onNestedFling(coordinatorLayout, child, view, velocityX, velocityY, consumed);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout view, View target, int dx, int i, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, view, target, dx, i, consumed, type);
        AppBarLayout appBarLayout = view;
        // A dy of exactly zero counts as not positive, so a following fling with positive velocity
        // is turned negative.
        this.isPositive = i > 0;
    }
}
