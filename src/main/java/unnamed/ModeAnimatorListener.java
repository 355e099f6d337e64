/*
 * Animator listener shared by two owners and chosen by mode. Mode 0 drives a FastScroller's show
 * or hide animation, and end and cancel in any other mode act on a ScrollingTabContainerView. The
 * canceled flag records a cancel so that the following end callback can tell a cancelled run from
 * a finished one. Mode 0 clears the flag at that end, while mode 1 clears it when an animation
 * starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

/**
 * 动画监听器
 */
public final class ModeAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final Object target;

    public boolean canceled = false;

    public ModeAnimatorListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Called when the animator is cancelled
     */
    @Override
    public final void onAnimationCancel(Animator anim) {
        // Both branches only set the flag; Android calls onAnimationEnd after a cancel, and that
        // is where the flag is read.
        switch (this.mode) {
            case 0: // FastScroller
                this.canceled = true;
                return;

            default: // ScrollingTabContainerView
                this.canceled = true;
        }
    }

    /**
     * Called when the animator ends.
     */
    @Override
    public final void onAnimationEnd(Animator anim) {
        final Object vo = this.target;
        switch (this.mode) {
            case 0: { // FastScroller
                final FastScroller fastScroller = (FastScroller)vo;
                // A cancelled run consumes the flag and changes no scroller state, so the next run
                // starts clean.
                if (this.canceled) {
                    this.canceled = false;
                    return;
                }
                // The animated value gives the direction. A final value of 0 means hiding finished
                // and sets state 0; any other value, such as 1.0, sets animationState 2 and
                // redraws the RecyclerView.
                final boolean hiding = ((Float)fastScroller.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f;
                fastScroller.animationState = (hiding ? 0 : 2);
                if (hiding) {
                    fastScroller.setState(0);
                }
                else {
                    fastScroller.recyclerView.invalidate();
                }
                return;
            }

            default: { // ScrollingTabContainerView
                final ScrollingTabContainerView v = (ScrollingTabContainerView)vo;
                // Unlike mode 0, the flag is not cleared here, since mode 1 clears it in
                // onAnimationStart.
                if (!this.canceled) {
                    v.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 动画开始
     */
    @Override
    public void onAnimationStart(Animator animator) {
        switch(this.mode) {
            case 1: {
                ((ScrollingTabContainerView)this.target).setVisibility(0);
                this.canceled = false;
                return;
            }

            default: {
                // Other modes keep the adapter's default start behaviour.
                super.onAnimationStart(animator);
            }
        }
    }
}
