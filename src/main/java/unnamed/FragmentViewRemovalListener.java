/*
 * When a removal animation ends, ends the container's view transition for the view and detaches
 * this listener. It then sets visibility 8 on the fragment's F when F is non-null and y is true.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentViewRemovalListener extends AnimatorListenerAdapter {
  public final androidx.fragment.app.b fragment;

  public final ViewGroup container;

  public final View view;

  public FragmentViewRemovalListener(ViewGroup container, View view, androidx.fragment.app.b fragment) {
    this.container = container;
    this.view = view;
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    this.container.endViewTransition(this.view);
    // Removing itself stops a reused animator from running this end logic again.
    animation.removeListener(((AnimatorListenerAdapter) this));
    if (this.fragment.F != null && this.fragment.y) {
      this.fragment.F.setVisibility(8);
    }
  }
}
