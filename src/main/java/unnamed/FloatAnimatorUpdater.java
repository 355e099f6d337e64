/*
 * Copies each animated Float from a ValueAnimator into one of two slots of a shared FloatHolder,
 * then asks the holder to apply it. Type 0 writes valueA; every other type writes valueB.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FloatAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final FloatHolder holder;

    public final byte type;

    public FloatAnimatorUpdater(FloatHolder holder, byte type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        switch (this.type) {
            case 0:
                // The cast requires a float-valued animator. apply runs on every frame, so the
                // holder always reflects the newest value.
                this.holder.valueA = (Float) animation.getAnimatedValue();
                this.holder.apply();
                break;
            default:
                this.holder.valueB = (Float) animation.getAnimatedValue();
                this.holder.apply();
                break;
        }
    }
}
