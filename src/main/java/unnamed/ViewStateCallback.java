/*
 * Routes load-more, confirm and cancel events to the rank adapter's refresh. Load-more first
 * clears loadingFirstPage and refreshing, then calls refresh(false, false). Confirm passes true
 * first, and cancel passes true second.
 */
package unnamed;

public final class ViewStateCallback implements LoadingListener, OnLoadMoreListener {
    public final RankListAdapter owner;

    public ViewStateCallback(RankListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.loadingFirstPage = false;
        owner.refreshing = false;
        owner.refresh(false, false);
    }

    @Override
    public void onConfirm() {
        owner.refresh(true, false);
    }

    @Override
    public void onCancel() {
        owner.refresh(false, true);
    }

}
