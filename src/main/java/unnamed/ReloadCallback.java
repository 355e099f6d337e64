package unnamed;

import io.reactivex.functions.Consumer;

/**
 * A puzzle list page's reload: the list's retry asks for the first page again, and the picture
 * browser's "pervious_load_data" event (it has reached the last loaded picture) asks for the
 * next page; with neither refresh nor load-more set, the page appends it and hands the items back
 * to the browser in its AccountService event.
 */
public final class ReloadCallback implements OnLoadMoreListener, Consumer {
    public final TuzimiListFragment fragment;

    public ReloadCallback(TuzimiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        TuzimiListFragment fragment = this.fragment;
        if (fragment.presenter != null) {
            fragment.isRefreshing = true;
            fragment.presenter.requestTuzimiList(fragment.type, 1, fragment.lotteryKey);
        }
    }

    @Override
    public void accept(Object event) {
        TuzimiListFragment fragment = this.fragment;
        if ("pervious_load_data".equals(event) && fragment.presenter != null) {
            fragment.presenter.requestTuzimiList(fragment.type, fragment.page, fragment.lotteryKey);
        }
    }
}
