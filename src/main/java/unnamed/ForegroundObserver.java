/*
 * Turns the list's load-more and the dialog's cancel into new rank data requests on the fragment.
 * The two differ only in the isLoaded value set beforehand.
 */
package unnamed;

/**
 * Forwards refresh and dialog callbacks to the WeekMonthRankGridFragment it was created with.
 */
public final class ForegroundObserver implements LoadingListener, OnLoadMoreListener {

            public final WeekMonthRankGridFragment target;

            public ForegroundObserver(WeekMonthRankGridFragment target) {
                this.target = target;
            }

            @Override
            public void onLoadMore() {
                WeekMonthRankGridFragment fragment = target;
                // Set before requestRankData, which may read it: load-more passes false and cancel
                // passes true, while onConfirm does nothing.
                fragment.isLoaded = false;
                fragment.requestRankData();
            }

            @Override
            public void onConfirm() {   }

            @Override
            public void onCancel() {
                WeekMonthRankGridFragment fragment = target;
                fragment.isLoaded = true;
                fragment.requestRankData();
            }
        }
