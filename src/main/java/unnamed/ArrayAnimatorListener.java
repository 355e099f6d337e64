/*
 * Copies each animation frame's value into one slot of an AnimatedValues array and then asks it to
 * redraw the indicator. Mode 0 writes a Float into scales, and any other mode writes an Integer
 * into alphas.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ArrayAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // 0: float values; otherwise integer values
    public final byte mode;
    public final AnimatedValues values;
    public final int index;

    public ArrayAnimatorListener(AnimatedValues animatedValues, int index, byte mode) {
        this.mode = mode;
        this.values = animatedValues;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce the boxed type that matches the mode, or the cast throws
        // ClassCastException. The index must also lie within the chosen array.
        switch (this.mode) {
            case 0:
                this.values.scales[this.index] = (Float) valueAnimator.getAnimatedValue();
                this.values.invalidateIndicator();
                return;
            default:
                this.values.alphas[this.index] = (Integer) valueAnimator.getAnimatedValue();
                this.values.invalidateIndicator();
                return;
        }
    }
}
