/*
 * Passes a lifecycle event to the delegate while currentState shows the lower of the old and new
 * states, then stores the new state.
 */
package unnamed;

public final class StateDispatcher {
    public LifecycleState currentState;
    public ResultCallback5 delegate;

    public final void dispatch(LifecycleHost owner, LifecycleEvent event) {
        LifecycleState newState = LifecycleTransitions.getStateAfter(event);
        LifecycleState lowerState = this.currentState;
        // A drop to a lower state takes effect before the callback; a rise is stored only after
        // the delegate returns.
        if (newState.compareTo(lowerState) < 0) {
            lowerState = newState;
        }

        this.currentState = lowerState;
        this.delegate.onResult(owner, event);
        this.currentState = newState;
    }
}
