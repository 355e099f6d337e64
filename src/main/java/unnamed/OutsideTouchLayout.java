/*
 * A content frame that gives its DropdownController the first look at key events and closes panel
 * 0 when a press lands outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class OutsideTouchLayout extends ContentFrameLayout {

    public final DropdownController host;

    public OutsideTouchLayout(DropdownController host, ThemeContextWrapper context) {
        super(context);
        this.host = host;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The default dispatch runs only if the host declines the event.
        return this.host.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // a touch outside the bounds (with a small slop) closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                // With the 5-pixel slop, a press at x = -5 stays inside while x = -6 closes the
                // panel; returning true consumes the gesture.
                DropdownController host = this.host;
                host.closePanel(host.getPanelState(0), true);
                return true;
            }
            return super.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // The resource is resolved through DrawableResolver with this view's context.
        setBackgroundDrawable(DrawableResolver.getDrawable(getContext(), resId));
    }
}
