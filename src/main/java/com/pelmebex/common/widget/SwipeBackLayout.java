/*
 * attachTo moves the decor's first child into this layout. A ViewDragHelper then captures only
 * that content, and only from a left-edge touch. The content may be dragged horizontally between 0
 * and the full width. On release it settles either fully off to the right or back to 0, with
 * computeScroll driving each settling frame. When its left edge reaches the width, the activity
 * finishes with no transition. Until attachTo has set contentView, touches pass through untouched.
 */
package com.pelmebex.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Takes over an activity's decor content (attachTo) so that dragging it from the left edge past a
 * third of its width closes the activity; a shorter drag lets it slide back. The gesture can be
 * switched off. TranslucentActivity keeps the night-mode mask (nightModeView) out of this layout.
 */
public class SwipeBackLayout extends FrameLayout {
    public Activity activity;
    public View nightModeView;
    public boolean nightModeViewAttached;
    public boolean enableGesture = true;
    public View contentView;
    public final ViewDragHelper dragHelper;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edge tracking is limited to the left edge, and tryCaptureView also requires that edge to
        // be touched.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** Moves the decor view's content into this layout, which then becomes the decor's only child. */
    public void attachTo(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        // A decor with no child, or one already wrapped by this layout, is left alone, so a second
        // call does not nest this layout in itself.
        if (content == null || content == this) {
            return;
        }
        decor.removeView(content);
        addView(content);
        contentView = content;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With the gesture off or no content attached, children get every touch as usual.
        if (!enableGesture || contentView == null) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content from moving left of its home position or past the layout's right
            // edge.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            // Closes when dragged past a third of the width (360 px on a 1080 px layout) or flung
            // right faster than four times the helper's minimum velocity.
            boolean close = child.getLeft() > getWidth() / 3 || xvel > dragHelper.getMinVelocity() * 4;
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The position reports the full width once the close settle ends. The isFinishing
            // check stops a second finish if further position changes arrive.
            if (left >= getWidth() && activity != null && !activity.isFinishing()) {
                activity.finish();
                // The content has already slid off screen, so the usual exit animation is
                // suppressed.
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
