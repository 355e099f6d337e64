/*
 * When the animation ends, writes the stored position into tabLayout's field d and sets its field
 * e to 0f. The position is fixed when the listener is constructed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TabSelectionAnimatorListener extends AnimatorListenerAdapter {
	public final com.google.android.material.tabs.a tabLayout;
	public final int position;
	public TabSelectionAnimatorListener(com.google.android.material.tabs.a tabLayout, int position) {
		this.tabLayout = tabLayout;
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
        tabLayout.d = position;
        tabLayout.e = 0f;
	}
}
