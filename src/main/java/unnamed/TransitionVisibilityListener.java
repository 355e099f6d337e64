/*
 * Passes the container to y21.p with true from e and with false from a, b and c. b also sets
 * cancelled, after which c skips its own call; c always passes this listener to transition.v.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public final class TransitionVisibilityListener extends kb1 {
  public final ViewGroup container;
  public boolean cancelled;

  public TransitionVisibilityListener(ViewGroup container) {
    this.container = container;
    cancelled = false;
  }

  @Override
  public final void a() {
    y21.p(container, false);
  }

  @Override
  public final void b() {
    y21.p(container, false);
    this.cancelled = true;
  }

  @Override
  public final void c(Transition transition) {
    if (!this.cancelled) {
      y21.p(container, false);
    }
    transition.v(this);
  }

  @Override
  public final void e() {
    y21.p(container, true);
  }
}
