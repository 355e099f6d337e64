/*
 * Adapts TransitionImpl operations to framework android.transition objects that are passed in as
 * Object. Target operations recurse through TransitionSet children and change only leaf
 * transitions that have no id, name or type targets, so transitions targeted those ways keep their
 * targets. setEpicenterTarget and hideTargets rewrite a set's own target list, then push views
 * down through addTargets or replaceTargets.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class PlatformTransitionImpl extends TransitionImpl {

    /**
     * True when the transition targets anything by id, name or type, as judged by isNullOrEmpty.
     */
    public static boolean hasAnyTarget(Transition transition) {
        return !isNullOrEmpty(transition.getTargetIds()) || !isNullOrEmpty(transition.getTargetNames()) || !isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public void addTargets(Object transitionObject, ArrayList views) {
        Transition transition = (Transition)transitionObject;
        if (transition != null) {
            if (transition instanceof TransitionSet) {
                TransitionSet set = (TransitionSet)transition;

                for(int i = 0; i < set.getTransitionCount(); ++i) {
                    this.addTargets(set.getTransitionAt(i), views);
                }
            } else if (!hasAnyTarget(transition) && isNullOrEmpty(transition.getTargets())) {
                int size = views.size();

                for(int i = 0; i < size; ++i) {
                    transition.addTarget((View)views.get(i));
                }
            }
        }

    }

    @Override
    public void replaceTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
        Transition transition = (Transition)transitionObject;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet)transition;

            for(int i = 0; i < set.getTransitionCount(); ++i) {
                this.replaceTargets(set.getTransitionAt(i), oldTargets, newTargets);
            }
        } else if (!hasAnyTarget(transition)) {
            List targets = transition.getTargets();
            // Swaps only when the current targets match oldTargets exactly as a set of the same
            // size, so old [a,b] matches targets [b,a]; new views are added before the old ones
            // are removed, and a null newTargets adds none.
            if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                int newCount = newTargets == null ? 0 : newTargets.size();

                int i;
                for(i = 0; i < newCount; ++i) {
                    transition.addTarget((View)newTargets.get(i));
                }

                for(i = oldTargets.size() - 1; i >= 0; --i) {
                    transition.removeTarget((View)oldTargets.get(i));
                }
            }
        }

    }

    /**
     * Registers a listener that holds all three transitions and their view lists.
     */
    @Override
    public void setupTransitions(Object transitionObject, Object enterTransition, ArrayList enteringViews, Object exitTransition, ArrayList exitingViews, Object sharedTransition, ArrayList sharedViews) {
        ((Transition)transitionObject).addListener(new TargetCleanupListener(this, enterTransition, enteringViews, exitTransition, exitingViews, sharedTransition, sharedViews));
    }

    @Override
    public void setEpicenterTarget(Object transitionObject, View view, ArrayList views) {
        TransitionSet set = (TransitionSet)transitionObject;
        List targets = set.getTargets();
        // The set's own target list is rebuilt from the descendants of every given view plus the
        // epicenter view, which is also appended to views before they are pushed to untargeted
        // children.
        targets.clear();
        int size = views.size();

        for(int i = 0; i < size; ++i) {
            addAllDescendants(targets, (View)views.get(i));
        }

        targets.add(view);
        views.add(view);
        this.addTargets(set, views);
    }

    @Override
    public void hideTargets(Object transitionObject, ArrayList oldTargets, ArrayList newTargets) {
        // The cast requires a TransitionSet; its own targets are overwritten with newTargets, then
        // replaceTargets runs on its children.
        Transition transition = (TransitionSet)transitionObject;
        if (transition != null) {
            transition.getTargets().clear();
            transition.getTargets().addAll(newTargets);
            this.replaceTargets(transition, oldTargets, newTargets);
        }

    }
}
