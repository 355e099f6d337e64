/*
 * Animator callback that, once an animation ends without being cancelled, sets the action menu
 * view's horizontal translation to what the bottom app bar's y method returns for the stored
 * offset and animate flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener
extends AnimatorListenerAdapter {
    public final boolean animate;
    public final BottomAppBar bar;
    public boolean cancelled;
    public final int offset;
    public final ActionMenuView view;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean animate) {
        this.bar = bottomAppBar;
        this.view = actionMenuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator reports a cancel before the end callback, so the flag skips the translation
        // update for cancelled runs.
        if (!this.cancelled) {
            int barConstant = BottomAppBar.f0;
            BottomAppBar bar = this.bar;
            ActionMenuView view = this.view;
            view.setTranslationX(bar.y(view, this.offset, this.animate));
        }
    }
}
