package com.pelmebex.core.view.dragsortlistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Holds one child in a list row and pins it to the top or bottom of the row.
 */
public class DragSortItemView extends ViewGroup {
  public int gravity = Gravity.TOP;

  public DragSortItemView(Context context) {
    super(context);

    setLayoutParams(new AbsListView.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public int getGravity() {
    return gravity;
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  @Override
  public final void onLayout(boolean status, int left, int top, int right, int bottom) {
    View child = getChildAt(0);

    if (child == null) return;

    // Any gravity other than TOP puts the child flush with the bottom, so extra row height sits
    // above it.
    if (gravity == Gravity.TOP) {
      child.layout(0, 0,
          getMeasuredWidth(), child.getMeasuredHeight());
    }
    else {
      child.layout(0, getMeasuredHeight() - child.getMeasuredHeight(),
          getMeasuredWidth(), getMeasuredHeight());

    }
  }

  /**
   * The width is always the size from the width spec. When the height
   * mode is unspecified, the height comes from the layout params, or
   * from the child's measured height if those give none.
   */
  @Override
  public final void onMeasure(int widthSpec, int heightSpec) {
    int height = MeasureSpec.getSize(heightSpec);
    int width = MeasureSpec.getSize(widthSpec);
    int mode = MeasureSpec.getMode(heightSpec);

    View child = getChildAt(0);
    if (child == null) {
      setMeasuredDimension(0, width);
      return;
    }

    if (child.isLayoutRequested()) {
      // An unspecified height spec lets the child report its natural height, regardless of the
      // row's height spec.
      measureChild(child, widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
    // For example, a layout height of 120 gives 120. WRAP_CONTENT (-2) or 0 falls back to the
    // child's height.
    if (mode == MeasureSpec.UNSPECIFIED) {
      height = getLayoutParams().height;
      if (height <= 0) {
        height = child.getMeasuredHeight();
      }
    }

    // Set actual measurement
    setMeasuredDimension(width, height);
  }
}
