/*
 * Answers layout questions along one axis for the layout manager it is given, so callers can
 * measure and move children without checking the orientation. The static factory picks the
 * subclass from the orientation value. The base methods read child edges, measured sizes, margins
 * and the params' b rect, or pass through to the layout manager's own members.
 * getDecoratedStartBounds and getDecoratedEndBounds share one scratch Rect, so each call
 * overwrites the result of the previous one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollOrientationHelper {

    /**
     * Creates the helper for the given orientation: 0 for horizontal, 1 for vertical.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @param orientation   The orientation of the layout to help
     * @return A new ScrollOrientationHelper
     */
    @SuppressWarnings("WeakerAccess")
    public static ScrollOrientationHelper createOrientationHelper(
            androidx.recyclerview.widget.p layoutManager, int orientation) {
        // 0 creates a g and 1 creates an h. Any other value reports "invalid orientation" through
        // ThrowHelper, and the null return is reached only if that call returns.
        switch (orientation) {
            case 0:
                return new androidx.recyclerview.widget.g(layoutManager);
            case 1:
                return new androidx.recyclerview.widget.h(layoutManager);
        }
        ThrowHelper.throwIllegalArgumentOnly("invalid orientation");
        return null;
    }


    public final Rect tmpRect = new Rect(); // 计算装饰边界时复用的矩形

    public final androidx.recyclerview.widget.p layoutManager;

    public int lastTotalSpace = Integer.MIN_VALUE;

    public ScrollOrientationHelper(androidx.recyclerview.widget.p layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    public int getDecoratedEnd(View child) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Adds the b rect's right side and the right margin to the right edge: right 200, b.right
        // 4 and rightMargin 8 give 212.
        return child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).b.right + params.rightMargin;
    }

    public int getDecoratedMeasurement(View child) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = ((RecyclerView.LayoutParams) child.getLayoutParams()).b;
        // Measured width 100, b left and right of 4 each, and margins of 8 each give 124.
        return child.getMeasuredWidth() + insets.left + insets.right + params.leftMargin + params.rightMargin;
    }

    public int getDecoratedMeasurementInOther(View child) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect insets = ((RecyclerView.LayoutParams) child.getLayoutParams()).b;
        // Same sum as getDecoratedMeasurement, but using the measured height, b top and bottom,
        // and the top and bottom margins.
        return child.getMeasuredHeight() + insets.top + insets.bottom + params.topMargin + params.bottomMargin;
    }

    public int getDecoratedStart(View child) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Mirrors getDecoratedEnd: left 50 minus b.left 4 minus leftMargin 8 gives 38.
        return child.getLeft() - ((RecyclerView.LayoutParams) child.getLayoutParams()).b.left - params.leftMargin;
    }

    public int getEnd() {
        return layoutManager.n;
    }

    public int getEndAfterPadding() {
        androidx.recyclerview.widget.p layoutManager = this.layoutManager;
        return layoutManager.n - layoutManager.C();
    }

    public int getEndPadding() {
        return layoutManager.C();
    }

    public int getPrimaryMode() {
        return layoutManager.l;
    }

    public int getSecondaryMode() {
        return layoutManager.m;
    }

    public int getStartPadding() {
        return layoutManager.B();
    }

    public int getTotalSpace() {
        androidx.recyclerview.widget.p layoutManager = this.layoutManager;
        // Equals getEnd() minus getStartPadding() minus getEndPadding(); for example, 1080 - 16 -
        // 16 = 1048.
        return layoutManager.n - layoutManager.B() - layoutManager.C();
    }

    public int getDecoratedEndBounds(View child) {
        androidx.recyclerview.widget.p layoutManager = this.layoutManager;
        Rect tmpRect = this.tmpRect;
        // H fills the shared tmpRect for this child, and only its right side is returned.
        layoutManager.H(child, tmpRect);
        return tmpRect.right;
    }

    public int getDecoratedStartBounds(View child) {
        androidx.recyclerview.widget.p layoutManager = this.layoutManager;
        Rect tmpRect = this.tmpRect;
        layoutManager.H(child, tmpRect);
        return tmpRect.left;
    }

    public void offsetChildren(int amount) {
        layoutManager.L(amount);
    }
}
