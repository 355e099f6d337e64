package unnamed;

/**
 * FilteredRankDetailFragment's list callbacks: pull-down asks the first page again as a refresh,
 * scrolling to the end asks the page after lastRank, and the empty view's retry starts over with
 * the current filters.
 */
public final class RefreshListener implements LoadingListener, OnLoadMoreListener {
    public final FilteredRankDetailFragment fragment;

    public RefreshListener(FilteredRankDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.lastRank = 0;
        fragment.loading = true;
        fragment.requestData();
    }

    @Override
    public void onConfirm() {
        fragment.requestData();
    }

    @Override
    public void onLoadMore() {
        fragment.refreshData();
    }
}
