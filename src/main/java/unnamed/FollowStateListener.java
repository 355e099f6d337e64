/*
 * Reloads rank data for a RankGridFragment. Load-more sets loaded to false and cancel sets it to
 * true before calling requestRankData; onConfirm does nothing.
 */
package unnamed;

public final class FollowStateListener implements LoadingListener, OnLoadMoreListener {
    public final RankGridFragment fragment;

    public FollowStateListener(final RankGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.loaded = false;
        this.fragment.requestRankData();
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        this.fragment.loaded = true;
        this.fragment.requestRankData();
    }
}
