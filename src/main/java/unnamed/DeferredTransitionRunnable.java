/*
 * Runs a deferred step of a fragment transition: it captures the shared elements, adds them and
 * the root view to the list of transitioning views, then, when there is a transition, hides
 * targets and records the on-screen bounds of an epicenter view. All inputs are captured by the
 * constructor, and run changes the passed lists and Rect in place, so results reach whoever holds
 * those objects.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public final class DeferredTransitionRunnable implements Runnable {
    public final TransitionImpl transitionImpl;
    public final NamedViewMap nameOverrides;
    public final Object transitionObject;
    public final FragmentTransitionState transitionState;
    public final ArrayList transitioningViews;
    public final View rootView;
    public final androidx.fragment.app.b exitingFragment;
    public final androidx.fragment.app.b enteringFragment;
    public final boolean isPop;
    public final ArrayList hiddenViews;
    public final Object overlayTransition;
    public final Rect epicenterRect;

    public DeferredTransitionRunnable(TransitionImpl transitionImpl, NamedViewMap nameOverrides, Object transitionObject, FragmentTransitionState transitionState, ArrayList transitioningViews, View rootView, androidx.fragment.app.b exitingFragment, androidx.fragment.app.b enteringFragment, boolean isPop, ArrayList hiddenViews, Object overlayTransition, Rect epicenterRect) {
        this.transitionImpl = transitionImpl;
        this.nameOverrides = nameOverrides;
        this.transitionObject = transitionObject;
        this.transitionState = transitionState;
        this.transitioningViews = transitioningViews;
        this.rootView = rootView;
        this.exitingFragment = exitingFragment;
        this.enteringFragment = enteringFragment;
        this.isPop = isPop;
        this.hiddenViews = hiddenViews;
        this.overlayTransition = overlayTransition;
        this.epicenterRect = epicenterRect;
    }

    @Override
    public final void run() {
        NamedViewMap sharedElements = FragmentTransitionHelper.captureSharedElements(this.nameOverrides, this.transitionObject, this.transitionState);
        // With no shared elements the list is left unchanged, and the root view is not added
        // either.
        if (sharedElements != null) {
            this.transitioningViews.addAll(sharedElements.values());
            this.transitioningViews.add(this.rootView);
        }
        // A null transition object skips both hiding and the epicenter lookup, leaving the Rect as
        // it was.
        if (this.transitionObject != null) {
            this.transitionImpl.hideTargets(this.transitionObject, this.hiddenViews, this.transitioningViews);
            View epicenterView = FragmentTransitionHelper.findEpicenterView(sharedElements, this.transitionState, this.overlayTransition, this.isPop);
            if (epicenterView != null) {
                // Bounds are written into the passed Rect, so whoever holds that Rect sees them
                // after this runs.
                TransitionImpl.getBoundsOnScreen(epicenterView, this.epicenterRect);
            }
        }
    }
}
