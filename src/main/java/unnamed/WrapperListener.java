package unnamed;

/**
 * Keeps its owning fragment; adds nothing else to ViewCallbacks.
 */
public final class WrapperListener implements ViewCallbacks {
    public WrapperListener(CustomAttentionFragment owner) {
        this.owner = owner;
    }

    public final CustomAttentionFragment owner;
}
