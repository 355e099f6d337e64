/*
 * When the transition starts, hides the target view and makes every view in hiddenViews visible;
 * the other callbacks do nothing.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionEndListener implements TransitionCallbacks
{
	public final View target;
	public final ArrayList hiddenViews;
	
	public TransitionEndListener(View target, ArrayList hiddenViews)
	{
		this.target = target;
		this.hiddenViews = hiddenViews;
	}
	
	@Override
	public final void onPause()
	{
	}
	
	@Override
	public final void onResume()
	{
	}
	
	@Override
	public final void onTransitionStart(Transition transition)
	{
		transition.v(this);
		// The target is hidden before the list is shown, so the two are never visible together in
		// this step.
		target.setVisibility(View.GONE);
		ArrayList views = hiddenViews;
		int size = views.size();
		for (int i = 0; i < size; i++)
		{
			((View) views.get(i)).setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public final void onEnd()
	{
	}
	
	@Override
	public final void onCancel()
	{
	}
}
