package unnamed;

/**
 * onLoadMore and onCancel reset the static maxId to 0 before requesting. onConfirm keeps it, so it
 * continues from the current position.
 */
public final class LotteryHomeRefreshListener implements Bridge, OnLoadMoreListener {
  public final BuyRecordFragment presenter;

  public LotteryHomeRefreshListener(BuyRecordFragment presenter) {
    this.presenter = presenter;
  }

  @Override public void onLoadMore() {
    BuyRecordFragment.maxId = 0;
    presenter.requestRecords();
  }

  @Override public void onConfirm() {
    presenter.requestRecords();
  }

  @Override public void onCancel() {
    BuyRecordFragment presenter = this.presenter;
    presenter.isRefreshing = true;
    BuyRecordFragment.maxId = 0;
    presenter.requestRecords();
  }
}
