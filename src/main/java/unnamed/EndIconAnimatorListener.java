/*
 * Animator listener that shows or hides the end icon of the owner's text input layout, depending
 * on its mode byte.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final ClearTextEndIconDelegate owner;

    public EndIconAnimatorListener(ClearTextEndIconDelegate clearTextEndIconDelegate, byte b) {
        super();
        this.mode = b;
        this.owner = clearTextEndIconDelegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Mode 1 hides the end icon only once the animation ends, so it stays visible for the
        // whole animation.
        switch (this.mode) {
            case 1:
                this.owner.textInputLayout.setEndIconVisible(false);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Mode 0 shows the end icon as the animation starts, so it is visible for the whole
        // animation. Any other mode falls to the adapter, whose callbacks do nothing.
        switch (this.mode) {
            case 0:
                ClearTextEndIconDelegate clearTextEndIconDelegate = this.owner;
                clearTextEndIconDelegate.textInputLayout.setEndIconVisible(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
