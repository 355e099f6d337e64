/*
 * Callbacks for the stages of an androidx Transition: start, pause, resume, end and cancel; only
 * the start callback receives the Transition.
 */
package unnamed;

import androidx.transition.Transition;

public interface TransitionCallbacks {
	void onPause();

	void onResume();

	void onTransitionStart(Transition transition);

	void onEnd();

	void onCancel();
}
