/*
 * Animator callback that writes each animated Float into one slot of a holder's arrays and then
 * tells the holder its values changed. Mode 0 targets firstValues and any other mode targets
 * secondValues, always at the index fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FloatArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final int index;
    public final AnimatedValuesHolder owner;

    public FloatArrayUpdateListener(AnimatedValuesHolder holder, int valueIndex, byte m) {
        mode = m;
        owner = holder;
        index = valueIndex;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                owner.firstValues[index] = (Float) animator.getAnimatedValue();
                owner.onValuesChanged();
                break;
            default:
                owner.secondValues[index] = (Float) animator.getAnimatedValue();
                owner.onValuesChanged();
                break;
        }
    }
}
