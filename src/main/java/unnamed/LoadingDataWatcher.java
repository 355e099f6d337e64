package unnamed;

/**
 * JointBuyFragment's list callbacks (kind 14): pull-down asks the records again from the first
 * page, the end of the list asks the page after the last record shown.
 */
public final class LoadingDataWatcher implements LoadingListener {
    public final JointBuyFragment fragment;
    public final byte kind;

    public LoadingDataWatcher(JointBuyFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        fragment.isRefresh = true;
        fragment.isLoadMore = false;
        fragment.lastId = null;
        fragment.updateTips(null);
    }

    @Override
    public void onConfirm() {
        fragment.isRefresh = false;
        fragment.isLoadMore = true;
        fragment.updateTips(fragment.lastId);
    }
}
