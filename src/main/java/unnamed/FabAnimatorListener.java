/*
 * Follows one animation of the chart view's button: start records the running animator and state
 * 1, and end resets both. Only an uncancelled run sets the button's final value and notifies the
 * optional callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimatorListener extends AnimatorListenerAdapter {
  public boolean cancelled;

  public final MultiTypeHandler callback;

  public final AnimatedChartView fab;

  public final boolean visible;

  public FabAnimatorListener(AnimatedChartView subTitled, boolean value,
      MultiTypeHandler mode) {
    this.fab = subTitled;
    this.visible = value;
    this.callback = mode;
  }

  @Override
  public final void onAnimationCancel(Animator arg2) {
    this.cancelled = true;
  }

  @Override
  public final void onAnimationEnd(Animator arg4) {
    this.fab.animationState = 0;
    this.fab.currentAnimator = null;
    if (!this.cancelled) {
      // When visible is true the button gets 8 (View.GONE), otherwise 4 (View.INVISIBLE).
      this.fab.imageButton.a(this.visible ? 8 : 4, this.visible);
      if (this.callback != null) {
        ((ErrorReporter) this.callback.primary).onAnimationFinished((FloatingActionButton) this.callback.secondary);
      }
    }
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    this.fab.imageButton.a(0, this.visible);
    this.fab.animationState = 1;
    this.fab.currentAnimator = animation;
    // Reset on every start so one listener can serve repeated runs; Android calls
    // onAnimationCancel before onAnimationEnd, so a cancelled run skips the end work.
    this.cancelled = false;
  }
}
