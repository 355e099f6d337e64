/*
 * Groups ViewAnimatorWrapper objects so they can be started and cancelled together. Before each
 * wrapper's view animation starts, the shared delay value, interpolator and listener are applied
 * to it. The running flag stops start and cancel from repeating: start does nothing while running,
 * and cancel does nothing otherwise.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * 动画设置器
 */
public final class ViewAnimationSet {

    public boolean running;

    /**
     * -1 means unset; in start, a value of zero or above is passed to each wrapper's setDuration2.
     */
    public long startDelay = -1;
    public Interpolator interpolator;
    public LifecycleCallbacks2 listener;

    /**
     * One listener bound to this set, given to every wrapper only when listener is non-null.
     */
    public final AnimationUpdateListener updateListener = new AnimationUpdateListener(this);
    /**
     * Holds ViewAnimatorWrapper items; an entry of any other type fails the casts in start and
     * cancel.
     */
    public final ArrayList animators = new ArrayList();

    public final void cancel() {
        if (!running) {
            return;
        }

        for (Object obj : animators) {
            ((ViewAnimatorWrapper) obj).cancelAnimation();
        }

        running = false;
    }

    public final void start() {
        if (running) {
            return;
        }

        for (Object obj : animators) {
            ViewAnimatorWrapper animator = (ViewAnimatorWrapper) obj;

            if (startDelay >= 0) {
                animator.setDuration2(startDelay);
            }

            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // A wrapper whose viewRef returns null gets no interpolator and is not started.
                View view = (View) animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }

            if (listener != null) {
                animator.setListener2(updateListener);
            }

            View view = (View) animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }

        running = true;
    }
}
