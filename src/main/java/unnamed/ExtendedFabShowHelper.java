/*
 * Runs the show animation of an extended floating action button. It supplies the show motion spec,
 * keeps the running animator in the shared holder, and records a byte state on the button: 2 while
 * showing, 0 once finished. isAlreadyInTargetState lets the caller skip the animation when the
 * button is already visible and not in state 1, or is hidden but already showing.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.R$animator;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabShowHelper extends FabVisibilityAnimator {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabShowHelper(ExtendedFloatingActionButton button, TypedDelegate animatorHolder) {
        super(button, animatorHolder);
        this.fab = button;
    }

    @Override
    public final int getMotionSpecRes() {
        return R$animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override
    public final void onAnimationFinished() {
        animatorHolder.value = null;
        this.fab.s = 0;
    }

    @Override
    public final void onAnimationStarted(Animator animator) {
        TypedDelegate holder = this.animatorHolder;
        // A new show cancels any animator still stored in the shared holder, so only one
        // visibility animation owns the button at a time.
        Animator current = (Animator) holder.value;
        if (current != null) {
            current.cancel();
        }
        holder.value = animator;
        ExtendedFloatingActionButton fab = this.fab;
        fab.setVisibility(0);
        fab.s = 2;
    }

    @Override
    public final void applyInstantly() {
        ExtendedFloatingActionButton fabView = this.fab;
        fabView.setVisibility(0);
        fabView.setAlpha(1.0F);
        fabView.setScaleY(1.0F);
        fabView.setScaleX(1.0F);
    }

    @Override
    public final boolean isAlreadyInTargetState() {
        ExtendedFloatingActionButton fab = this.fab;
        int localVisibility = fab.getVisibility();
        byte state = fab.s;
        // Visibility 0 is View.VISIBLE. A hidden button counts as shown only while its state is 2.
        // A visible button counts as shown in any state but 1.
        return localVisibility != 0 ? state == 2 : state != 1;
    }
}
