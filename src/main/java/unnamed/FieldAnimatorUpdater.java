/*
 * Copies each animation frame's value into one field of a LoadingDrawable, chosen by mode, and
 * then redraws it. Mode 0 sets circleX, 1 sets alpha, 2 sets rotation and any other mode sets
 * rotation2.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FieldAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final LoadingDrawable indicator;

    public FieldAnimatorUpdater(LoadingDrawable indicator, byte mode) {
        this.mode = mode;
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte mode = this.mode;
        LoadingDrawable indicator = this.indicator;
        // The animator's value type must match the mode, Integer for mode 1 and Float for the
        // others, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                indicator.circleX = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                indicator.invalidateIndicator();
                break;
            case 1:
                indicator.alpha = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                indicator.invalidateIndicator();
                break;
            case 2:
                indicator.rotation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                indicator.invalidateIndicator();
                break;
            default:
                indicator.rotation2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                indicator.invalidateIndicator();
                break;
        }
    }
}
