/*
 * Pushes each animation frame's value into a StrokeAnimationIndicator and asks it to redraw. The
 * byte mode, fixed at construction, picks which field of the indicator receives the value.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final byte mode;
    public final StrokeAnimationIndicator target;

    public AnimatorValueListener(StrokeAnimationIndicator target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte mode = this.mode;
        StrokeAnimationIndicator nativeController = this.target;
        // Mode 0 expects the animator to produce Float values and stores them as progress. Any
        // other mode expects Integer values and stores them as alpha, so an animator of the wrong
        // value type throws ClassCastException on the cast.
        switch (mode) {
            case 0:
                nativeController.progress = (Float) valueAnimator.getAnimatedValue();
                nativeController.invalidateIndicator();
                break;
            default:
                nativeController.alpha = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                nativeController.invalidateIndicator();
        }
    }
}
