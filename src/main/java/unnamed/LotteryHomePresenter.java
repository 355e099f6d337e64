package unnamed;

/**
 * Gets the reply to the latest draws request of the home lottery list (its parser has put the
 * draws in LotteryCache.resultsByCategory) and tells the page that asked: a LotteryHomeFragment
 * (view) rebuilds its categories, a LotteryHomeTabFragment (fragment) reports the load.
 */
public final class LotteryHomePresenter implements RequestCallback {
    public LotteryHomeFragment view;
    public LotteryHomeTabFragment fragment;

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        if (view != null) {
            view.onDataLoaded();
        }
        if (fragment != null) {
            fragment.onLoadSuccess();
        }
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        if (view != null) {
            view.onLoadFailed();
        }
        if (fragment != null) {
            fragment.onLoadFailed();
        }
        return true;
    }
}
