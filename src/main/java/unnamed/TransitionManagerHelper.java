/*
 * Starts a delayed transition on a view group. It skips roots that are already pending or not yet
 * laid out, and falls back to a shared AutoTransition. It passes the root to any transitions
 * already recorded for it, prepares a clone of the new transition, and then hooks a listener onto
 * the root's attach-state and pre-draw events. The per-thread map of running transitions is held
 * weakly and rebuilt on demand.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.R$id;
import androidx.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class TransitionManagerHelper {

    /**
     * Roots added here are skipped by later calls, so one root gets at most one delayed transition
     * while it stays listed.
     */
    public static final ArrayList<ViewGroup> pendingSceneRoots = new ArrayList<ViewGroup>();

    public static final AutoTransition sDefaultTransition = new AutoTransition();

    /**
     * Per thread, the map is held through a WeakReference and may be collected between calls,
     * which discards its records.
     */
    public static final ThreadLocal<WeakReference<m6>> runningTransitions = new ThreadLocal<>();

    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition transition) {
        if (!pendingSceneRoots.contains(sceneRoot)) {
            WeakHashMap viewRegistry = rg1.a;
            // A root that has not been laid out yet gets no transition and is not added to the
            // pending list.
            if (sceneRoot.isLaidOut()) {
                pendingSceneRoots.add(sceneRoot);

                if (transition == null) {
                    transition = sDefaultTransition;
                }
                // The clone is what gets used, so neither the caller's transition nor the shared
                // default is handed to the root directly.
                Transition transitionClone = transition.clone();
                ArrayList<Transition> runningTransitions =
                        (ArrayList<Transition>) getRunningTransitions().getOrDefault(sceneRoot, null);

                if (runningTransitions != null && runningTransitions.size() > 0) {
                    for (Transition runningTransition : runningTransitions) {
                        runningTransition.u(sceneRoot);
                    }
                }
                if (transitionClone != null) {
                    transitionClone.h(sceneRoot, true);
                }
                // The listener is registered only when the root has no current-scene tag;
                // otherwise t31.i is called instead.
                if (sceneRoot.getTag(R$id.transition_current_scene) == null) {
                    sceneRoot.setTag(R$id.transition_current_scene, null);
                    if (transitionClone != null) {
                        // Listens for attach-state and pre-draw events of the scene root
                        mb1 listener = new mb1();
                        listener.a = transitionClone;
                        listener.b = sceneRoot;
                        sceneRoot.addOnAttachStateChangeListener(listener);
                        sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                    }
                } else {
                    t31.i();
                }
            }
        }
    }

    /**
     * Returns this thread's map, making and caching a new one when none exists or the old one has
     * been collected.
     */
    public static m6 getRunningTransitions() {
        WeakReference<m6> runningTransitions =
                TransitionManagerHelper.runningTransitions.get();
        if (runningTransitions != null) {
            m6 transitions = runningTransitions.get();
            if (transitions != null) {
                return transitions;
            }
        }
        m6 transitions = new m6();
        TransitionManagerHelper.runningTransitions.set(new WeakReference<>(transitions));
        return transitions;
    }
}
