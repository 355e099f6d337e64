package unnamed;

/** What DelayedActionRunnable runs later: kind 0 sets the state off, the other kinds act. */
public interface DelayedActionTarget {
    void applyState(boolean state);

    void performAction();
}
