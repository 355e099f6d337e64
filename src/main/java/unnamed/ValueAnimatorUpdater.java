/*
 * Copies each animation frame's value into one slot of a DotsDrawable and redraws it: kind 0
 * writes scales[index], and any other kind writes alphas[index].
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ValueAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
        public final int index;
        public final DotsDrawable target;
        public final byte kind;

        public ValueAnimatorUpdater(DotsDrawable target, int index, byte i) {
            this.kind = i;
            this.target = target;
            this.index = index;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            switch (this.kind) {
                case 0: {
                    // The animator must produce Float values for kind 0 and Integer values
                    // otherwise, or the cast throws ClassCastException.
                    target.scales[index] = (Float) animation.getAnimatedValue();
                    target.invalidateIndicator();
                    break;
                }
                default: {
                    target.alphas[index] = (Integer) animation.getAnimatedValue();
                    target.invalidateIndicator();
                }
            }
        }
    }
