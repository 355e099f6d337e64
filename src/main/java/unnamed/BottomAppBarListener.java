/*
 * Animator listener for a BottomAppBar whose behaviour is set by the mode byte given at
 * construction. Mode 0 calls bar.A with bar.U and bar.a0 when the animation starts. Mode 1 clears
 * bar.T when it ends. Any other mode forwards the start to bar.d0 and sets the horizontal
 * translation of the view from bar.x to BottomAppBar.u(bar).
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarListener extends AnimatorListenerAdapter {
	public final BottomAppBar bottomAppBar;

	public BottomAppBarListener(BottomAppBar bar, byte mode) {
		super();
		this.mode = mode;
		this.bottomAppBar = bar;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		switch (mode) {
			case 0:
				super.onAnimationEnd(animation);
				break;
			case 1:
				this.bottomAppBar.T = null;
				break;
			default:
				super.onAnimationEnd(animation);
		}

	}

	public final byte mode;

	@Override
	public final void onAnimationStart(Animator animation) {
		BottomAppBar bar = this.bottomAppBar;
		switch (mode) {
			case 0:
				bar.A(bar.U, bar.a0);
				break;
			case 1:
				break;
			default:
				bar.d0.onAnimationStart(animation);
				View view = bar.x();
				FloatingActionButton fab;
				// A view that is not a FloatingActionButton, or null, leaves the translation
				// untouched.
				if (view instanceof FloatingActionButton) {
					fab = (FloatingActionButton) view;
				} else {
					fab = null;
				}

				if (fab != null) {
					fab.setTranslationX(BottomAppBar.u(bar));
				}
		}
	}
}
