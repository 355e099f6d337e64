/*
 * Holds a ValueAnimator, which only the no-argument constructor creates.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorHolder {
    public ValueAnimator animator;
    public AnimatorHolder() {
        animator = new ValueAnimator();
    }

    // Leaves the animator unset.
    public AnimatorHolder(int mode) {}

}
