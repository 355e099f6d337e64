/*
 * Copies each animation frame's value into the shared IndicatorState and invalidates it: kind 0
 * sets scale, and any other kind sets alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final IndicatorState state;

    public ValueUpdateListener(IndicatorState indicatorState, byte b) {
        this.kind = b;
        this.state = indicatorState;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The animator must produce Float values for kind 0 and Integer values for other
                // kinds, or the cast throws.
                this.state.scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.state.invalidate();
                return;
            default:
                this.state.alpha = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.state.invalidate();
                return;
        }
    }
}
