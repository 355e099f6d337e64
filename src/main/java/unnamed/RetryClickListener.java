package unnamed;

/**
 * Retry of a RankCategoryAdapter page's status layout: shows the spinner and asks the lottery's
 * rank categories again.
 */
public final class RetryClickListener implements OnLoadMoreListener {
    public final RankCategoryAdapter adapter;

    public RetryClickListener(RankCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadMore() {
        adapter.statusLayout.setLoadingVisible(true);
        adapter.requestRank();
    }
}
