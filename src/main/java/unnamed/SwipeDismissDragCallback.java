package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

/**
 * Horizontal drag callback for SwipeDismissBehavior: one pointer at a time, position clamping,
 * alpha fade, and a dismiss-or-return decision on release.
 */
public final class SwipeDismissDragCallback extends rm0 {

    public final SwipeDismissBehavior behavior;

    /** The original left position of the view before dragging started. */
    public int originalLeft;

    /**
     * The currently active pointer. Will be -1 when no touch is active.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        activePointerId = -1;
    }

    /**
     * A second pointer cannot take over a drag owned by another; capture also needs
     * behavior.v(child) to agree.
     */
    @Override
    public final boolean G(View child, int pointerId) {
        // Only capture if we don't already have an active pointer id
        return (activePointerId == -1 || activePointerId == pointerId)
                && behavior.v(child);
    }

    @Override
    public final int e(View child, int left) {
        WeakHashMap viewRegistry = rg1.a;
        final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        final int min;
        final int max;

        // Clamp example with originalLeft 100 and width 300: d == 0 in LTR allows [100, 400], so
        // left 50 returns 100. Any d other than 0 or 1 allows [-200, 400].
        if (behavior.d == 0) {
            if (isRtl) {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            }
        } else if (behavior.d == 1) {
            if (isRtl) {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            } else {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            }
        } else {
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        }

        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int m(View child) {
        return child.getWidth();
    }

    /**
     * Every clamp, fade and release calculation measures from the originalLeft recorded here.
     */
    @Override
    public final void u(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        originalLeft = capturedChild.getLeft();

        // The view has been captured, and thus a drag is about to start so stop any parents
        // intercepting
        final ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void v(int state) {
        // Nothing happens while behavior.b is null; state values other than 0, 1 and 2 are
        // ignored.
        if (behavior.b != null) {
            p9 callback = behavior.b.host.m;
            if (state == 1 || state == 2) {
                zy.g().m(callback);
            } else if (state == 0) {
                zy.g().p(callback);
            }
        }
    }

    @Override
    public final void w(View child, int left, int top) {
        // Example with originalLeft 0, width 200, e 0.1 and f 0.6: fading runs from 20 to 120, and
        // left 70 gives alpha 0.5. When e equals f the interpolating branch is never reached, so
        // it never divides by zero.
        float startAlphaSwipeDistance = originalLeft
                + child.getWidth() * behavior.e;
        float endAlphaSwipeDistance = originalLeft
                + child.getWidth() * behavior.f;

        if (left <= startAlphaSwipeDistance) {
            child.setAlpha(1f);
        } else if (left >= endAlphaSwipeDistance) {
            child.setAlpha(0f);
        } else {
            // Else we need to interpolate alpha between the start and end drag distances
            float distance =
                    (left - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            child.setAlpha(Math.min(Math.max(0f, 1f - distance), 1f));
        }
    }

    @Override
    public final void x(View child, float xvel, float yvel) {
        // Reset the active pointer ID
        activePointerId = -1;

        int targetLeft;
        boolean dismiss = false;
        int childWidth = child.getWidth();

        // Any nonzero velocity decides by direction alone. A d outside 0 to 2 leaves dismiss
        // false.
        if (xvel != 0) {
            WeakHashMap viewRegistry = rg1.a;
            final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            if (behavior.d == 2) {
                // Allow swiping toward nearest edge
                dismiss = true;
            } else if (behavior.d == 0) {
                // Only allow dismiss if swiping toward left if rtl; right if ltr
                dismiss =
                        isRtl ? xvel < 0
                                : xvel > 0;
            } else if (behavior.d == 1) {
                // Only allow dismiss if swiping toward right if rtl; left if ltr
                dismiss =
                        isRtl ? xvel > 0
                                : xvel < 0;
            }
        } else {
            // If the drag has not velocity, check to see if it has dragged further than half
            // the view's width
            int currentLeft = child.getLeft();
            int distance = currentLeft - originalLeft;
            // Example: a width of 301 rounds to a 151 px threshold, in either direction.
            int thresholdDistance = Math.round(child.getWidth() * 0.5F);
            dismiss = Math.abs(distance) >= thresholdDistance;
        }

        // The exit side is to the left for a leftward fling or when the view sits left of
        // originalLeft, otherwise to the right.
        if (dismiss) {
            // Dismiss the view
            targetLeft =
                    (xvel < 0 || child.getLeft() < originalLeft)
                            ? originalLeft - childWidth
                            : originalLeft + childWidth;
        } else {
            // Else, reset back to the original left and...
            targetLeft = originalLeft;
        }

        // Now animate the view off screen or back on screen
        if (behavior.a.s(targetLeft, child.getTop())) {
            kg settleRunnable = new kg(behavior, child, dismiss);
            WeakHashMap viewRegistry = rg1.a;
            child.postOnAnimation(settleRunnable);
        } else if (dismiss && behavior.b != null) {
            child.setVisibility(View.GONE);
            behavior.b.host.a(0);
        }
    }
}
