/*
 * Animation listener that posts a WheelRunnable built from itself to the given container when an
 * animation ends; start and repeat events are ignored.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final androidx.fragment.app.e fragmentManager;
    public final ViewGroup container;
    public final Fragment fragment;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Posting to the container defers the work to a later pass of the UI thread's queue
        // instead of running it inside the animation callback.
        container.post(new WheelRunnable(this, (byte) 16));
    }

    public FragmentAnimationListener(androidx.fragment.app.e mgr, ViewGroup container, Fragment frag) {
        this.fragmentManager = mgr;
        this.container = container;
        this.fragment = frag;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {


    }
}
