/*
 * Mutable holder pairing the entering and exiting fragment of a transition with each one's record
 * and postponed flag.
 */
package unnamed;

public final class FragmentTransitionState {
    public androidx.fragment.app.b enteringFragment;

    public TransitionRecord enteringCallback;

    public boolean enteringPostponed;

    public androidx.fragment.app.b exitingFragment;

    public TransitionRecord exitingCallback;

    public boolean exitingPostponed;
}
