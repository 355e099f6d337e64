/*
 * Load listener for PredictionPubListFragment: load-more and confirm both clear isLoading and call
 * loadData, while cancel sets isLoading, resets lastId to 0 and the recycler view, then loads
 * again.
 */
package unnamed;

public final class PageLifecycleListener implements LoadingListener, OnLoadMoreListener {
    public final PredictionPubListFragment owner;

    public PageLifecycleListener(PredictionPubListFragment predictionPubListFragment) {
        this.owner = predictionPubListFragment;
    }

    @Override
    public final void onLoadMore() {
        this.owner.isLoading = false;
        this.owner.loadData();
    }

    @Override
    public final void onConfirm() {
        this.owner.isLoading = false;
        this.owner.loadData();
    }

    @Override
    public final void onCancel() {
        this.owner.isLoading = true;
        this.owner.lastId = 0;
        this.owner.recyclerView.reset();
        this.owner.loadData();
    }
}
