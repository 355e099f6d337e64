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
        if (Math.abs(velocity) >= 0f && Math.abs(this.velocity) <= 20f) {
            wheelView.a();
            wheelView.b.sendEmptyMessage(2000);
            return;
        }
        int i = (int) ((this.velocity * 10f) / 1000f);
        WheelView wheelView = this.wheelView;
        wheelView.u = wheelView.u - i;
        if (!wheelView.q) {
            float itemHeight = wheelView.p;
            float topLimitOffset = (-wheelView.v) * itemHeight;
            float bottomLimitOffset = ((wheelView.getItemsCount() - 1) - wheelView.v) * itemHeight;
            if (wheelView.u - (itemHeight * 0.3) < topLimitOffset) {
                topLimitOffset = wheelView.u + i;
            } else if (wheelView.u + (itemHeight * 0.3) > bottomLimitOffset) {
                bottomLimitOffset = wheelView.u + i;
            }
            if (wheelView.u <= topLimitOffset) {
                this.velocity = 40f;
                wheelView.u = (int) topLimitOffset;
            } else if (wheelView.u >= bottomLimitOffset) {
                wheelView.u = (int) bottomLimitOffset;
                this.velocity = -40f;
            }
        }
        if (this.velocity < 0f) {
            this.velocity += 20f;
        } else {
            this.velocity -= 20f;
        }
        wheelView.b.sendEmptyMessage(1000);
    }
}
