/*
 * Drives the hide animation of an extended floating action button. On start it registers itself as
 * the tracker's current animator, cancels any earlier one, shows the button and sets its s field
 * to 1. On end it clears the tracker, sets s to 0 and hides the button unless cancel ran in
 * between.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHideAnimation extends FabVisibilityAnimator {

  public final ExtendedFloatingActionButton fab;
  /**
   * Set by cancel and reset at each start, so a cancelled hide leaves the button visible.
   */
  public boolean isCanceled;

  public ExtendedFabHideAnimation(ExtendedFloatingActionButton extendedFab,
      TypedDelegate currentAnimationListener) {
    super(extendedFab, currentAnimationListener);
    fab = extendedFab;
  }

  @Override
  public void cancel() {
    super.cancel();
    isCanceled = true;
  }

  @Override
  public int getHideMotionSpecId() {
    return R.animator.mtrl_extended_fab_hide_motion_spec;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    TypedDelegate currentTracker = tracker;
    Animator previous = (Animator) currentTracker.current;
    if (previous != null) {
      previous.cancel();
    }
    currentTracker.current = animation;
    isCanceled = false;
    fab.setVisibility(View.VISIBLE);
    fab.s = 1;
  }

  @Override
  public void onAnimationEnd() {
    tracker.current = null;
    fab.s = 0;
    if (!isCanceled) {
      fab.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideImmediately() {
    fab.setVisibility(View.GONE);
  }

  @Override
  public boolean utilizes() {
    int ignored = ExtendedFloatingActionButton.z;
    // While the button is visible, this returns true only when s is 1; otherwise it returns true
    // unless s is 2.
    return fab.getVisibility() == View.VISIBLE  ? fab.s == 1 : fab.s != 2;
  }
}
