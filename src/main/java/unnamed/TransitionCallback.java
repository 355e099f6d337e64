/*
 * Transition listener whose byte type picks what happens when a transition ends. Type 0 restores a
 * view's alpha to 1, type 1 calls y on a target transition, and type 2 counts down a
 * TransitionSet's z field. The first two types and the set mode also pass this listener to the
 * ending transition's v. Only type 2 reacts to start, using the set's A flag so that F runs once
 * per run.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionCallback extends TransitionListenerBase {
    public final byte type;
    public Object target;

    public TransitionCallback(Object object, byte type) {
        this.type = type;
        this.target = object;
    }

    /**
     * Type 2 is the set-counting mode. target starts null and must be set to a TransitionSet
     * before any callback fires.
     */
    public TransitionCallback() {
        super();
        this.type = 2;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (type) {
            case 0:
                ViewUtils.IMPL.setTransitionAlpha((View) target, 1.0f);
                transition.v(this);
                break;
            case 1:
                ((Transition) target).y();
                transition.v(this);
                break;
            default:
                TransitionSet transitionSet = (TransitionSet) target;
                // Each finished child lowers z by one, and only when it reaches zero is A cleared
                // and m called. With z at 3, m runs on the third end.
                transitionSet.z--;
                if (transitionSet.z == 0) {
                    transitionSet.A = false;
                    transitionSet.m();
                }
                transition.v(this);
                break;
        }
    }

    @Override
    public void onTransitionStart() {
        switch (type) {
            case 2:
                TransitionSet transitionSet = (TransitionSet) target;
                // A ensures F runs only once until the count-down clears it again.
                if (!transitionSet.A) {
                    transitionSet.F();
                    transitionSet.A = true;
                }
                break;

            default:
                break;
        }
    }
    
}
