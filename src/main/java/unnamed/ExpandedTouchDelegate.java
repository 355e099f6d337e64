package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Defines a delegate/proxy for touch events to a view.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {

    /**
     * The real rect area which the touch event will be dispatched to {@link #delegateView}.
     */
    public final Rect hitRect;

    /**
     * The hit rect area expanded by the touch slop.
     */
    public final Rect expandedHitRect;

    /**
     * The view that handles the touch event.
     */
    public final View delegateView;

    /**
     * Whether the touch event began inside {@link #hitRect}.
     */
    public boolean pressed;

    /**
     * The touch slop of {@link #delegateView}.
     */
    public final int touchSlop;

    /**
     * The bound rect of {@link #delegateView}.
     */
    public final Rect delegateBounds;

    /**
     * The expanded rect is bounds grown by the touch slop on every side. For example, bounds
     * (0,0,100,50) with a slop of 8 gives (-8,-8,108,58).
     */
    public ExpandedTouchDelegate(Rect bounds, Rect targetBounds, View delegateView) {
        super(bounds, delegateView);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(delegateView.getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();

        hitRect = new Rect();
        expandedHitRect = new Rect();
        delegateBounds = new Rect();

        hitRect.set(bounds);
        expandedHitRect.set(bounds);
        expandedHitRect.inset(-touchSlop, -touchSlop);

        delegateBounds.set(targetBounds);
        this.delegateView = delegateView;
    }

    /**
     * Returns true only when the event was forwarded and the delegate view consumed it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean parseTouchEvent = false;
        boolean sendToDelegate = false;
        boolean centerEvent = true;

        switch (event.getAction()) {
            // Press event
            case MotionEvent.ACTION_DOWN:
                // Whether touch has land in the hit rect area, if so parse the event to the target view.
                if (hitRect.contains(x, y)) {
                    parseTouchEvent = true;
                    pressed = true;
                } else {
                    pressed = false;
                }
                break;
            // Move or release event
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                parseTouchEvent = pressed;
                // centerEvent is false once a pressed gesture leaves the expanded rect. The raw
                // coordinates are then translated, so the delegate sees the pointer outside its
                // bounds.
                centerEvent = parseTouchEvent && !expandedHitRect.contains(x, y) ? false : true;
                break;
            case MotionEvent.ACTION_CANCEL:
                parseTouchEvent = pressed;
                // Cancel is still forwarded to a pressed delegate, and then clears the pressed
                // flag.
                pressed = false;
                break;
            default:
                break;
        }

        if (parseTouchEvent) {
            Rect bounds = delegateBounds;
            View delegateView = this.delegateView;
            // Inside the slop area but outside the target bounds: use the center of the target view.
            if (centerEvent && !bounds.contains(x, y)) {
                int halfWidth = delegateView.getWidth() / 2;
                int halfHeight = delegateView.getHeight() / 2;
                // setLocation changes this event in place, so the caller also sees the rewritten
                // coordinates.
                event.setLocation(halfWidth, halfHeight);
            } else {
                // Translates the coordinates into the delegate's own space, relative to the
                // top-left of delegateBounds.
                event.setLocation(x - bounds.left, y - bounds.top);
            }

            sendToDelegate = delegateView.dispatchTouchEvent(event);
        }

        return sendToDelegate;
    }

}
