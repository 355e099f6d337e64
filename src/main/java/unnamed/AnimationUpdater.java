/*
 * Copies each animation frame's value into one slot of a shared AnimationTarget, then asks the
 * target to update. Mode 0 writes into floatValues; any other mode writes into intValues.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final AnimationTarget target;
    public final int index;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch(mode) {
            case 0:
                this.target.floatValues[this.index] = (Float)animator.getAnimatedValue();
                this.target.update();
                return;
            default:
                // The animator must produce Integer values here, or the cast throws
                // ClassCastException.
                this.target.intValues[this.index] = (Integer)animator.getAnimatedValue();
                this.target.update();
        }
    }

    public AnimationUpdater(AnimationTarget animationTarget, int valueIndex, byte type) {
        this.mode = type;
        this.target = animationTarget;
        this.index = valueIndex;
    }
}
