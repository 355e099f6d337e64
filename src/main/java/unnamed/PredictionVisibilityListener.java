/*
 * Routes loading and load-more callbacks to PeriodRankGridFragment. Both reload ranks through
 * loadRanks and differ only in the isLoaded flag set first: true from onCancel, false from
 * onLoadMore. onConfirm does nothing.
 */
package unnamed;

public final class PredictionVisibilityListener implements LoadingListener, OnLoadMoreListener {
    public final PeriodRankGridFragment owner;

    public PredictionVisibilityListener(PeriodRankGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        PeriodRankGridFragment fragment = this.owner;
        boolean allTabsLoaded = true;
        fragment.isLoaded = allTabsLoaded;
        fragment.loadRanks();
    }

    @Override
    public void onConfirm() {
        // No-op callback, left empty!
    }

    @Override
    public void onLoadMore() {
        PeriodRankGridFragment fragment = this.owner;
        // The flag is set before loadRanks so that the reload sees it.
        fragment.isLoaded = false;
        fragment.loadRanks();
    }
}
