/*
 * An app bar behavior whose nested-fling handler never calls super and always returns false, so
 * flings from a nested scrolling child are not handled by the app bar here. The only work done is
 * reading a RecyclerView's vertical scroll offset when velocityY is not positive.
 */
package com.pelmebex.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;


public final class FlingBehavior extends AppBarLayout.Behavior {

  public FlingBehavior() {
    super();
  }

  public FlingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
    if(target instanceof RecyclerView) {
      RecyclerView scrollableView = (RecyclerView) target;
      if(!(velocityY > 0)) {
        scrollableView.computeVerticalScrollOffset();
      }
    }
    return false;
  }
}
