/*
 * Closes the screen that hosts a FeedbackFragment. The result of host.getActivity() is used
 * directly, so it must be non-null when the click arrives.
 */
package unnamed;

import android.view.View;

/**
 * Any click finishes whatever host.getActivity() returns.
 */
public final class FinishClickListener implements View.OnClickListener {
	public final FeedbackFragment host;

	public FinishClickListener(FeedbackFragment host) {
		super();
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.getActivity().finish();
	}
}
