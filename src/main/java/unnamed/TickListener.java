/*
 * Loads the next search page on confirm by advancing host.page and querying MasterApi with the
 * last keyword; cancel does nothing.
 */
package unnamed;

public final class TickListener implements LoadingListener {
    public final SearchFragment host;

    public TickListener(SearchFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        host.page++;
        MasterApi.instance.searchMaster(host.page, host, host.lastKeyword);
    }

    @Override
    public void onCancel() { }
}
