package unnamed;

/**
 * onFinished and onCancel rewind to page 0, but onConfirm keeps it. currentPage is the owner's own,
 * so the rewind affects only this MyCollectionFragment.
 */
public final class LoadingStateListener implements Bridge, OnLoadMoreListener {
    public final MyCollectionFragment owner;

    public LoadingStateListener(MyCollectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.statusLayout.showLoading();
        owner.isRefreshing = false;
        owner.currentPage = 0;
        owner.loadFavorites();
    }

    @Override
    public void onConfirm() {
        owner.isRefreshing = false;
        owner.loadFavorites();
    }

    @Override
    public void onCancel() {
        owner.isRefreshing = true;
        owner.currentPage = 0;
        owner.loadFavorites();
    }
}
