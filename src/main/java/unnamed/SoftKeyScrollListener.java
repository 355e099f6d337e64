package unnamed;

/**
 * An EditView's keyboard listener for a live message list: when the keyboard closes it gives the
 * list's activity its tab bar back.
 */
public final class SoftKeyScrollListener {
    public final LiveMessageListAdapter adapter;

    public SoftKeyScrollListener(LiveMessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
