package unnamed;

/**
 * XRecyclerView's LoadingListener: onCancel is its pull-down refresh, onConfirm its load-more.
 */
public interface LoadingListener {
    void onCancel();
    void onConfirm();
}
