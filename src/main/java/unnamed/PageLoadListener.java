package unnamed;

/**
 * MyPredictionCollectionFragment's list callbacks: pull-down reloads the first page as a refresh, the end
 * of the list asks the page after the cursor, and the empty view's retry starts over from the
 * first page.
 */
public final class PageLoadListener implements Bridge, OnLoadMoreListener {
    public final MyPredictionCollectionFragment owner;

    public PageLoadListener(MyPredictionCollectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.emptyLayout.showLoading();
        owner.loadingMore = false;
        owner.pageIndex = 0;
        owner.requestFavorites();
    }

    @Override
    public void onConfirm() {
        owner.loadingMore = false;
        owner.requestFavorites();
    }

    @Override
    public void onCancel() {
        owner.loadingMore = true;
        owner.pageIndex = 0;
        owner.requestFavorites();
    }
}
