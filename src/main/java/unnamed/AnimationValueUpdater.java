/*
 * Forwards each frame of a ValueAnimator to a PulsingArcIndicator. The animated Float is stored in
 * one of three fields, chosen by the property code, and the indicator is then invalidated so it
 * redraws. Code 0 drives outerScale, code 1 drives innerScale, and any other code drives rotation.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final byte property;
    public final PulsingArcIndicator target;

    public AnimationValueUpdater(PulsingArcIndicator target, byte property) {
        this.property = property;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        byte property = this.property;
        PulsingArcIndicator target = this.target;
        switch (property) {
            case 0:
                // The animator must produce Float values, because the cast throws on any other
                // type. Unboxing also fails on a null animated value.
                target.outerScale = (Float) animator.getAnimatedValue();
                target.invalidateIndicator();
                return;
            case 1:
                target.innerScale = (Float) animator.getAnimatedValue();
                target.invalidateIndicator();
                return;
            default:
                // Every code other than 0 and 1 ends up here, so an unexpected code animates
                // rotation.
                target.rotation = (Float) animator.getAnimatedValue();
                target.invalidateIndicator();
                return;
        }
    }
}
