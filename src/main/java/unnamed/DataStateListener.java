/*
 * Bridges loading and load-more events to the owning rank fragment: each non-empty handler sets
 * the fragment's hasLoaded flag and then calls loadData, passing true on cancel and false on
 * load-more, while confirm does nothing.
 */
package unnamed;

public final class DataStateListener implements LoadingListener, OnLoadMoreListener {
    public final PredictionRankGridFragment owner;

    public DataStateListener(PredictionRankGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        PredictionRankGridFragment rankFragment = this.owner;
        rankFragment.hasLoaded = true;
        rankFragment.loadData();
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onLoadMore() {
        PredictionRankGridFragment rankFragment = this.owner;
        rankFragment.hasLoaded = false;
        rankFragment.loadData();
    }
}
