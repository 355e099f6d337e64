/*
 * Routes loading callbacks for PredictionChildFragment to MasterApi.getRecommendMasters, with the
 * fragment's lottery key and page size.
 */
package unnamed;

public final class StatusCallbacks implements LoadingListener, OnLoadMoreListener {
    public final PredictionChildFragment target;

    public StatusCallbacks(PredictionChildFragment predictionChildFragment) {
        this.target = predictionChildFragment;
    }

    @Override
    public void onLoadMore() {
        MasterApi.instance.getRecommendMasters(1, this.target, this.target.lotteryKey, 0, this.target.pageSize);
    }

    @Override
    public void onConfirm() {
        PredictionChildFragment predictionChildFragment = this.target;
        int page = predictionChildFragment.page;
        // A page of 0 is moved to 1 and stored back before the request, so confirm never asks for
        // page 0.
        if (page == 0) {
            page++;
            predictionChildFragment.page = page;
        }
        MasterApi.instance.getRecommendMasters(0, predictionChildFragment, predictionChildFragment.lotteryKey, page, predictionChildFragment.pageSize);
    }

    @Override
    public void onCancel() {
        // Cancel marks the tips as shown, then repeats the load-more request with flag 1 and page
        // 0.
        this.target.tipsShown = true;
        MasterApi.instance.getRecommendMasters(1, this.target, this.target.lotteryKey, 0, this.target.pageSize);
    }
}
