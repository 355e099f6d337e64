package unnamed;

/**
 * Forwards refresh and dialog callbacks to the PredictionRankFragment2 it was created with.
 */
public final class ForegroundObserver implements LoadingListener, OnLoadMoreListener {

            public final PredictionRankFragment2 target;

            public ForegroundObserver(PredictionRankFragment2 target) {
                this.target = target;
            }

            @Override
            public void onLoadMore() {
                PredictionRankFragment2 fragment = target;
                fragment.isLoaded = false;
                fragment.requestRankData();
            }

            @Override
            public void onConfirm() {   }

            @Override
            public void onCancel() {
                PredictionRankFragment2 fragment = target;
                fragment.isLoaded = true;
                fragment.requestRankData();
            }
        }
