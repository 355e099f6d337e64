package unnamed;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

/**
 * A home list page's callbacks. Pulling the list down (onCancel) or the status layout's retry
 * (onLoadMore) asks for the latest draws again through the page's presenter; the list loads no
 * further pages, so a load-more (onConfirm) just ends. Events of the app's bus: the home tabs'
 * "load_home_data_success" rebuilds the page from the new draws, or marks it for its first showing
 * while it is hidden; "failed" shows the failure.
 */
public final class LotteryHomeCallback implements LoadingListener, OnLoadMoreListener, Consumer {
    public final LotteryHomeFragment fragment;

    public LotteryHomeCallback(LotteryHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        LotteryHomeFragment fragment = this.fragment;
        fragment.loading = true;
        HashMap configs = LotteryCache.configs;
        MasterApi.instance.getLatestLotteryNums(fragment.presenter, configs);
    }

    @Override
    public void onConfirm() {
        this.fragment.recyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMore() {
        if (this.fragment.statusLayout != null) {
            this.fragment.statusLayout.showLoading();
        }
        MasterApi.instance.getLatestLotteryNums(this.fragment.presenter, LotteryCache.configs);
    }

    @Override
    public void accept(Object event) {
        LotteryHomeFragment fragment = this.fragment;
        if ("load_home_data_success".equals(event)) {
            if (fragment.getUserVisibleHint()) {
                fragment.onDataLoaded();
            } else {
                fragment.pendingRefresh = true;
            }
        } else if ("failed".equals(event)) {
            fragment.onLoadFailed();
        }
    }
}
