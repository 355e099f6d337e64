/*
 * Keeps reposting itself on the view's animation frames while behavior.v reports that settling
 * continues, and once it stops passes targetState to behavior.D. scheduled is cleared at the end
 * of each run, including runs that repost.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSettleRunnable implements Runnable {
	public final View view;

	public boolean scheduled;

	public int targetState;
	public final BottomSheetBehavior behavior;

	public BottomSheetSettleRunnable(BottomSheetBehavior behavior, View view, int targetState) {
		this.behavior = behavior;
		this.view = view;
		this.targetState = targetState;
	}

	@Override
	public final void run() {
		if (behavior.v != null && behavior.v.continueSettling()) {
			view.postOnAnimation(this);
		} else {
			behavior.D(targetState);
		}
		scheduled = false;
	}
}
