/*
 * When a transition ends, removes it from the list of running transitions stored for the owner's
 * scene root, then passes this listener to the transition's v method.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class RunningTransitionListener extends TransitionListenerBase {

    public final TransitionHolder owner;
    public final SimpleArrayMap runningTransitions;

    @Override
    public final void onTransitionEnd(Transition transition) {
        ViewGroup sceneRoot = this.owner.sceneRoot;
        ((ArrayList) this.runningTransitions.getOrDefault(sceneRoot, null)).remove(transition);
        transition.v(this);
    }

    public RunningTransitionListener(TransitionHolder owner, SimpleArrayMap runningTransitions) {
        this.owner = owner;
        this.runningTransitions = runningTransitions;
    }
}
