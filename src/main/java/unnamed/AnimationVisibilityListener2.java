/*
 * Animator listener that swaps two text views. The incoming view is made visible when the
 * animation starts. On end, the owner gets the requested state, the outgoing view is hidden, and
 * the incoming view's offset and opacity are restored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class AnimationVisibilityListener2 extends AnimatorListenerAdapter {
	public final s40 owner;
	public final TextView hideView;
	public final TextView showView;
	public final byte endState;
	public final byte clearTextFlag;

	@Override
	public final void onAnimationEnd(Animator animator) {
		s40 owner = this.owner;
		// The end state is written to the owner's i field and its g reference is cleared before
		// any view work.
		owner.i = endState;
		owner.g = null;
		View view = hideView;
		if (view != null) {
			// 4 is View.INVISIBLE, so the view keeps its layout space.
			view.setVisibility(4);
			if (clearTextFlag == 1) {
				TextView textView = owner.m;
				if (textView != null) {
					textView.setText((CharSequence) null);
				}
			}
			// Translation and alpha are reset only inside the hideView branch, so a null hideView
			// leaves the incoming view at its animated values.
			View view2 = showView;
			if (view2 != null) {
				view2.setTranslationY(0.0f);
				view2.setAlpha(1.0f);
			}
		}
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		View view = showView;
		if (view != null) {
			// 0 is View.VISIBLE, so the view can be seen while the animation runs.
			view.setVisibility(0);
		}
	}

	public AnimationVisibilityListener2(s40 owner, int i, TextView textView, int i2, TextView textView2) {
		this.owner = owner;
		endState = (byte) i;
		hideView = textView;
		clearTextFlag = (byte) i2;
		showView = textView2;
	}
}
