/*
 * Delayed touch actions for a forwarding listener. Kind 0 stops the target's parent from
 * intercepting touches. Any other kind takes over the gesture by cancelling the target's own touch
 * handling and marking the listener as forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelRunnable implements Runnable {
    public final byte kind;
    public final ForwardingListener owner;

    public TouchCancelRunnable(ForwardingListener forwardingListener, byte b) {
        kind = b;
        owner = forwardingListener;
    }

    @Override
    public final void run() {
        byte typeId = kind;
        ForwardingListener listener = owner;

        switch (typeId) {
            case 0:
                ViewParent parent = listener.targetView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            default:
                listener.prepareForwarding();
                View targetView = listener.targetView;
                // Only an enabled, non-long-clickable target that the listener can forward for is
                // taken over; otherwise nothing changes after prepareForwarding.
                if (targetView.isEnabled() && !targetView.isLongClickable() &&
                        listener.canForward()) {  //不可以长按的
                    targetView.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();  // 当前时间戳
                    // A synthetic ACTION_CANCEL stamped with the current time clears the target's
                    // own press handling, and it is recycled once delivered.
                    MotionEvent ev = MotionEvent.obtain(uptimeMillis, uptimeMillis,
                            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    targetView.onTouchEvent(ev);
                    ev.recycle();
                    listener.forwarding = true; //当前处于转发状态
                    return;
                }
                return;
        }
    }
}
