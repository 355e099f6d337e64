/*
 * Turns load-more, confirm and cancel events into refresh, load-more and first-load flags on a
 * DrawListFragment or its adapter's host, then asks the adapter to request numbers again.
 */
package unnamed;

public final class PlayerController implements LoadingListener, OnLoadMoreListener {
    public final DrawListFragment player;

    public PlayerController(final DrawListFragment player) {
        this.player = player;
    }

    @Override
    public void onLoadMore() {
        player.isRefreshing = false;
        player.isLoadingMore = false;
        player.isFirstLoad = false;
        player.currentPage = -1;
        player.adapter.requestNumbers();
    }

    @Override
    public void onConfirm() {
        // Confirm keeps the current page and marks only a load-more on the host.
        player.adapter.host.isRefreshing = false;
        player.adapter.host.isLoadingMore = true;
        player.adapter.host.isFirstLoad = false;
        player.adapter.requestNumbers();
    }

    @Override
    public void onCancel() {
        // Cancel sets isFirstLoad on both fragment and host and restarts from page -1.
        player.isFirstLoad = true;
        player.adapter.host.isRefreshing = true;
        player.adapter.host.isLoadingMore = false;
        player.adapter.host.isFirstLoad = true;
        player.adapter.host.currentPage = -1;
        player.adapter.requestNumbers();
    }
}
