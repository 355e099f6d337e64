/*
 * Applies each ValueAnimator frame to one dot of a BouncingDotsIndicator. The index picks the dot,
 * the property code picks which coordinate array is written, and the indicator is then invalidated
 * to redraw. Each instance is bound to a single dot and axis.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class IndexedAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final byte property;
    public final BouncingDotsIndicator target;
    public final int index;

    public IndexedAnimationUpdater(BouncingDotsIndicator target, int index, byte property) {
        this.property = property;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        byte property = this.property;
        int index = this.index;
        BouncingDotsIndicator target = this.target;
        switch (property) {
            case 0:
                // The index must lie within dotX and dotY. Code 0 writes the x coordinate, and
                // every other code writes y.
                target.dotX[index] = (Float) animator.getAnimatedValue();
                target.invalidateIndicator();
                return;
            default:
                target.dotY[index] = (Float) animator.getAnimatedValue();
                target.invalidateIndicator();
                return;
        }
    }
}
