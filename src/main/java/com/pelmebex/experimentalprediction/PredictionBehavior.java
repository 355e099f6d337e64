/*
 * An AppBarLayout behavior that turns each nested fling into a threshold for a scroll listener on
 * the flung RecyclerView. onNestedFling forwards the vertical velocity to onFlingScroll.
 * onFlingScroll creates one PredictionScrollListener per RecyclerView on its first fling, keeps it
 * in scrollListeners and refreshes its threshold on every fling.
 */
package com.pelmebex.experimentalprediction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.PredictionScrollListener;

public final class PredictionBehavior extends AppBarLayout.Behavior {

    public final HashMap<RecyclerView, PredictionScrollListener> scrollListeners = new HashMap<>();

    public PredictionBehavior() {

        super();

    }

    public PredictionBehavior(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    // Attaches one scroll listener per RecyclerView and hands it the scaled fling velocity
    public final boolean onFlingScroll(CoordinatorLayout parent, AppBarLayout abl, View target, float velocityY) {
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            HashMap<RecyclerView, PredictionScrollListener> scrollListeners = this.scrollListeners;
            if (scrollListeners.get(recyclerView) == null) {
                PredictionScrollListener listener = new PredictionScrollListener();
                // The listener holds the layout, app bar and behavior only weakly.
                listener.coordinatorRef = new WeakReference<>(parent);
                listener.appBarRef = new WeakReference<>(abl);
                listener.behaviorRef = new WeakReference<>(this);
                scrollListeners.put(recyclerView, listener);
                recyclerView.addOnScrollListener(listener);
            }
            // Example: a fling at 2000 px/s sets a threshold of 600. Targets that are not a
            // RecyclerView are ignored.
            scrollListeners.get(recyclerView).offsetThreshold = velocityY * 0.3F;
        }
        return false;
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout parent, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        onFlingScroll(parent, child, target, velocityY);
        // Returns false without calling the base fling handling, so this behavior does not consume
        // the fling.
        return false;
    }

}
