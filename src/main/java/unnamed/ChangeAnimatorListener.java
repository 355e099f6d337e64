/*
 * Cleans up after one half of a change animation. When the animator ends, it detaches itself from
 * the ViewPropertyAnimator and puts the view back to full opacity with zero translation. It then
 * reports the finished holder to the item animator, drops that holder from the removeAnimations
 * collection and calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Resets the animated view when a change animation ends. Type 0 finishes the
 * old holder, any other type the new holder.
 */
public final class ChangeAnimatorListener extends AnimatorListenerAdapter {
	public final CustomItemAnimator itemAnimator;
	public final ChangeInfo changeInfo;
	public final ViewPropertyAnimator viewAnimator;
	public final View view;
	public final byte type;

	public ChangeAnimatorListener(CustomItemAnimator itemAnimator,
			final ChangeInfo changeInfo,
			final ViewPropertyAnimator viewAnimator, final View view,
			byte type) {
		super();
		this.type = type;
		this.itemAnimator = itemAnimator;
		this.changeInfo = changeInfo;
		this.viewAnimator = viewAnimator;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(final Animator animator) {
		switch (type) {
		case 0:
			// Clearing the listener first keeps this callback from running again when the view's
			// ViewPropertyAnimator is reused for a later animation.
			viewAnimator.setListener(null);
			view.setAlpha(1);
			view.setTranslationX(0);
			view.setTranslationY(0);
			itemAnimator.dispatchChangeFinished(changeInfo.oldHolder);
			itemAnimator.removeAnimations.remove(changeInfo.oldHolder);
			// This comes after the holder is removed, so the completion check no longer counts it
			// as running.
			itemAnimator.dispatchFinishedWhenDone();
			break;
		default:
			viewAnimator.setListener(null);
			view.setAlpha(1);
			view.setTranslationX(0);
			view.setTranslationY(0);
			itemAnimator.dispatchChangeFinished(changeInfo.newHolder);
			itemAnimator.removeAnimations.remove(changeInfo.newHolder);
			itemAnimator.dispatchFinishedWhenDone();
			break;
		}
	}

	@Override
	public final void onAnimationStart(final Animator animator) {
		// nothing to prepare when the change animation starts
	}
}
