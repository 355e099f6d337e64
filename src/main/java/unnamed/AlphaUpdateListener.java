/*
 * Feeds one dot's animation into a ThreeDotsSpinner: each frame's Float value is copied into the
 * owner's position array at index, and then the indicator is redrawn.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final ThreeDotsSpinner owner;
    public final byte kind;

    public AlphaUpdateListener(ThreeDotsSpinner owner, int index, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // kind 0 writes dotX and any other kind writes dotY. The animated value must be a Float,
        // or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                owner.dotX[index] = (Float) animation.getAnimatedValue();
                owner.invalidateIndicator();
                return;
            default:
                owner.dotY[index] = (Float) animation.getAnimatedValue();
                owner.invalidateIndicator();
                return;
        }
    }
}
