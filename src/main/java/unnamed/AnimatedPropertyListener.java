/*
 * Forwards each animation frame's Float value to a view that it reaches by casting the target to
 * xp and reading its c field. Kind 0 drives alpha. Every other kind sets X and Y scale together.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatedPropertyListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final ye target;

    public AnimatedPropertyListener(ye target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                xp delegate = (xp) target;
                View view = delegate.c;
                // The animator must produce Float values, because any other type fails this cast.
                float progress = (float) ((Float) animator.getAnimatedValue());
                view.setAlpha(progress);
                break;
            }
            default: {
                xp delegate = (xp) target;
                View view = delegate.c;
                float scale = (float) ((Float) animator.getAnimatedValue());
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;
            }
        }
    }
}
