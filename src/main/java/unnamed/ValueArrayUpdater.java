/*
 * Feeds one animator's value into one slot of a PulseSpinnerIndicator and redraws it: mode 0
 * writes a Float into scales, any other mode an Integer into alphas.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ValueArrayUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final byte mode;

    public final PulseSpinnerIndicator indicator;

    public final int index;

    public ValueArrayUpdater(PulseSpinnerIndicator pulseSpinnerIndicator, int index, byte mode) {
        this.mode = mode;
        this.indicator = pulseSpinnerIndicator;
        this.index = index;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                PulseSpinnerIndicator pulseSpinnerIndicator = this.indicator;
                int i = this.index;
                // The animator must produce Floats here and Integers in the other mode, and index
                // must lie within the array.
                pulseSpinnerIndicator.scales[i] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                pulseSpinnerIndicator.invalidateIndicator();
                return;
            default:
                PulseSpinnerIndicator pulseSpinnerIndicator2 = this.indicator;
                int i2 = this.index;
                pulseSpinnerIndicator2.alphas[i2] = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                pulseSpinnerIndicator2.invalidateIndicator();
                return;
        }
    }
}
