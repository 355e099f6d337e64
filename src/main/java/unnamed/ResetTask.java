/*
 * Load-more callback that restarts a MasterDetailAdapter's list: it resets the adapter's recycler
 * view first, then calls requestAchievement to load again. Every mode value runs these same two
 * steps.
 */
package unnamed;

public final class ResetTask implements OnLoadMoreListener {
    public final byte mode;
    public final MasterDetailAdapter owner;

    public ResetTask(MasterDetailAdapter owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        MasterDetailAdapter masterDetailAdapter;
        switch (mode) {
            case 0:
                masterDetailAdapter = owner;
                masterDetailAdapter.recyclerView.reset();
                masterDetailAdapter.requestAchievement();
                return;
            default:
                masterDetailAdapter = owner;
                masterDetailAdapter.recyclerView.reset();
                masterDetailAdapter.requestAchievement();
                return;
        }
    }
}
