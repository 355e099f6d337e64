package unnamed;

/** Retry of the message feed's status layout: asks the feed again from its first page. */
public final class LiveMessageRetryTask implements OnLoadMoreListener {
    public final LiveMessageListAdapter adapter;

    public LiveMessageRetryTask(LiveMessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadMore() {
        adapter.statusLayout.showLoading();
        adapter.resetAndRefresh();
    }
}
