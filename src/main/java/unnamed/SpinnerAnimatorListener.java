/*
 * Repeat handler for a CircularProgressDrawable's ring. On each repeat it calls drawable.a with
 * 1.0F, keeps the ring's current trims and rotation as new starting values, and moves colorIndex
 * to the next color, so index 2 of 3 colors wraps to 0. If drawable.f is set, it clears f,
 * restarts with a 1332 ms duration and hides the arrow; otherwise drawable.e grows by one, and
 * onAnimationStart resets e to 0.
 */
package unnamed;

import android.animation.Animator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
	public final ProgressRing ring;
	public final CircularProgressDrawable drawable;

	public SpinnerAnimatorListener(CircularProgressDrawable drawable, ProgressRing ring) {
		super();
		this.drawable = drawable;
		this.ring = ring;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		this.drawable.e = 0.0F;
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
		CircularProgressDrawable drawable = this.drawable;
		ProgressRing ring = this.ring;
		drawable.a(1.0F, ring, true);
		ring.startingStartTrim = ring.startTrim;
		ring.startingEndTrim = ring.endTrim;
		ring.startingRotation = ring.rotation;
		ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
		if (drawable.f) {
			drawable.f = false;
			animation.cancel();
			animation.setDuration(1332L);
			animation.start();
			if (ring.showArrow) {
				ring.showArrow = false;
			}
		} else {
			drawable.e += 1.0F;
		}

	}

	@Override
	public final void onAnimationEnd(Animator animation) {
	}
}
