package unnamed;

/**
 * Loading listener of one expert-ranking list page: pulling down reloads from the first page,
 * reaching the end loads the next page while there is more.
 */
public final class RankLoadingListener implements Bridge {
    public final RankListAdapter adapter;

    public RankLoadingListener(RankListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCancel() {
        adapter.refresh(false, true);
    }

    @Override
    public void onConfirm() {
        adapter.refresh(false, false);
    }
}
