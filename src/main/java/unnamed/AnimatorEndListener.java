/*
 * A single animator listener whose job is chosen by the kind byte, so its fields are typed Object
 * and cast differently per kind. Kinds 0 and 1 close out a RecyclerView item animation for a
 * CustomItemAnimator. They detach the listener from the ViewPropertyAnimator, report the holder
 * finished and drop it from the change or add set. They then let the owner dispatch once nothing
 * is left running. Any other kind ends a view transition in a ViewGroup and may ask the owner
 * (androidx.fragment.app.e) to move the fragment (androidx.fragment.app.b) on through U.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Object viewHolder;
    public final Object animator;
    public final View itemView;
    public final Object owner;
    /**
     * 0 marks the end of a change animation and 1 the end of an add animation; any other value
     * takes the fragment-transition path.
     */
    public final byte kind;

    /**
     * This constructor always sets kind 0, so kind 1 and the fragment path can only come from the
     * five-argument constructor.
     */
    public AnimatorEndListener(final CustomItemAnimator owner,
            final RecyclerView.ViewHolder viewHolder,
            final ViewPropertyAnimator animator,
            final View itemView) {
        this.kind = 0;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.animator = animator;
        this.itemView = itemView;
    }

    public AnimatorEndListener(final Object owner,
            final Object viewHolder,
            final View itemView,
            final Object animator,
            final byte kind) {
        this.kind = (byte) kind;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(final Animator arg0) {
        switch (this.kind) {
            case (byte) 1:
                // Only kind 1 restores full alpha on cancel, so a view stopped partway through a
                // fade-in is not left partly transparent.
                this.itemView.setAlpha(1.0F);
                return;
            default:
                super.onAnimationCancel(arg0);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case (byte) 0:
                ((ViewPropertyAnimator) this.animator).setListener(null);
                this.itemView.setAlpha(1.0F);
                final CustomItemAnimator animator1 = (CustomItemAnimator) this.owner;
                animator1.dispatchAnimationFinished((RecyclerView.ViewHolder) this.viewHolder);
                // The holder leaves the set before dispatchFinishedWhenDone runs, so that check
                // sees this animation as finished.
                animator1.changeAnimations.remove(this.viewHolder);
                animator1.dispatchFinishedWhenDone();
                return;
            case (byte) 1:
                ((ViewPropertyAnimator) this.animator).setListener(null);
                final CustomItemAnimator animator3 = (CustomItemAnimator) this.owner;
                animator3.dispatchAnimationFinished((RecyclerView.ViewHolder) this.viewHolder);
                animator3.addAnimations.remove(this.viewHolder);
                animator3.dispatchFinishedWhenDone();
                return;
            default:
                ((ViewGroup) this.viewHolder).endViewTransition(this.itemView);
                final androidx.fragment.app.b fragment = (androidx.fragment.app.b) this.animator;
                final Animator animator2 = fragment.v();
                // The animator is read into animator2 before h is cleared, so the check below
                // still sees whether one had been set.
                fragment.r().h = null;
                // U runs only when an animator had been set and the view is no longer a child of
                // the parent; otherwise the method just returns.
                if (animator2 != null && ((ViewGroup) this.viewHolder).indexOfChild(this.itemView) < 0) {
                    SolverTable solverTable = fragment.J;
                    // The target state is nextState of J, or 0 when J is null.
                    int n = solverTable == null ? 0 : solverTable.nextState;
                    androidx.fragment.app.e fragmentManager = (androidx.fragment.app.e) this.owner;
                    fragmentManager.U(fragment, n, 0, 0, false);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            case (byte) 0:
                ((CustomItemAnimator) this.owner).getClass();
                return;
            case (byte) 1:
                ((CustomItemAnimator) this.owner).getClass();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
