/*
 * Reacts to an animator's start and end, with the constructor choosing the behaviour. The qe and
 * Drawable constructor sets mode 0, and the Transition constructor sets mode 1. Each callback
 * casts owner and value back to the types that its mode's constructor stored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import androidx.transition.Transition;

// Mode 0 toggles a circular reveal overlay drawable; mode 1 tracks a transition's running animators.
public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final Object owner;
    public final Object value;

    @Override
    public final void onAnimationStart(Animator animator) {
        byte currentMode = this.mode;
        Object target = this.value;
        Object holder = this.owner;
        switch (currentMode) {
            case 0:
                ((qe) holder).setCircularRevealOverlayDrawable((Drawable) target);
                return;
            // Any mode other than 0 takes the transition branch; the constructors only ever set 1.
            default:
                ((Transition) target).m.add(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        byte currentMode = this.mode;
        Object holder = this.owner;
        switch (currentMode) {
            case 0:
                ((qe) holder).setCircularRevealOverlayDrawable(null);
                return;
            // On end, the animator is removed from the m6 owner and from the transition's m list,
            // where it was added on start.
            default:
                ((m6) holder).remove(animator);
                ((Transition) this.value).m.remove(animator);
                return;
        }
    }

    public TransitionAnimatorListener(qe revealView, Drawable drawable) {
        this.mode = 0;
        this.owner = revealView;
        this.value = drawable;
    }

    public TransitionAnimatorListener(Transition transition, m6 runningAnimators) {
        this.mode = 1;
        this.owner = runningAnimators;
        this.value = transition;
    }
}
