/*
 * Timer step for a fling on a WheelView: each run moves totalScrollY by the current velocity
 * divided by 100, lowers the velocity's size by 20 and sends message 1000 to the view's handler.
 * Once the size is 20 or less the task cancels the view's future and sends message 2000 instead.
 * On a non-looping wheel the scroll is held at the first and last items.
 */
package unnamed;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final float initialVelocity;
    public float velocity;
    public final WheelView wheelView;

    public WheelFlingTask(WheelView view, float initialVelocity) {
        this.wheelView = view;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks a velocity that has not been taken over yet
        velocity = 2.14748365E9f;
    }

    @Override
    public final void run() {
        float velocity = this.velocity;
        if (velocity == 2.14748365E9f) {
            // Speeds are clamped to plus or minus 2000, so a fling of 3500 moves 20 px on the
            // first run and 19 on the next.
            if (Math.abs(this.initialVelocity) > 2000f) {
                if (initialVelocity > 0f) {
                    this.velocity = 2000f;
                } else {
                    this.velocity = -2000f;
                }
            } else {
                this.velocity = initialVelocity;
            }
            velocity = this.velocity;
        }
        // Stops once the speed has decayed to 20 or less; starting at 2000 that happens on run
        // 100.
        if (Math.abs(velocity) >= 0f && Math.abs(this.velocity) <= 20f) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Truncated to whole pixels, so speeds below 100 in size move nothing.
        int i = (int) ((this.velocity * 10f) / 1000f);
        WheelView wheelView = this.wheelView;
        wheelView.totalScrollY = wheelView.totalScrollY - i;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float topLimitOffset = (-wheelView.initPosition) * itemHeight;
            float bottomLimitOffset = ((wheelView.getItemsCount() - 1) - wheelView.initPosition) * itemHeight;
            // Within 0.3 item of an end, the limit becomes the position before this step, so the
            // check below snaps back to it, and the speed of 40 set there decays to 20, ending the
            // fling on the next run.
            if (wheelView.totalScrollY - (itemHeight * 0.3) < topLimitOffset) {
                topLimitOffset = wheelView.totalScrollY + i;
            } else if (wheelView.totalScrollY + (itemHeight * 0.3) > bottomLimitOffset) {
                bottomLimitOffset = wheelView.totalScrollY + i;
            }
            if (wheelView.totalScrollY <= topLimitOffset) {
                this.velocity = 40f;
                wheelView.totalScrollY = (int) topLimitOffset;
            } else if (wheelView.totalScrollY >= bottomLimitOffset) {
                wheelView.totalScrollY = (int) bottomLimitOffset;
                this.velocity = -40f;
            }
        }
        if (this.velocity < 0f) {
            this.velocity += 20f;
        } else {
            this.velocity -= 20f;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}
