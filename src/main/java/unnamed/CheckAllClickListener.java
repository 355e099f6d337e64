package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * "Display all" box of the current-forecast page: checked lists every previous prediction
 * (is_hit 0), unchecked only the hits (is_hit 1). Each filter keeps the rows and the paging
 * cursor it has loaded so far (loadedItems/maxId for hits, pendingItems/pageIndex for all); the
 * shown list is refilled from them, and a filter with nothing loaded yet asks for its first page.
 */
public final class CheckAllClickListener implements View.OnClickListener {
    public final CurrentForecastFragment fragment;
    public final ArrayList shown;

    public CheckAllClickListener(CurrentForecastFragment fragment, ArrayList shown) {
        this.fragment = fragment;
        this.shown = shown;
    }

    @Override
    public void onClick(View view) {
        CurrentForecastFragment f = fragment;
        boolean all = f.cbDisplayAll.isChecked();
        f.hitFilter = all ? "0" : "1";
        ArrayList source = all ? f.pendingItems : f.loadedItems;
        shown.clear();
        shown.addAll(source);
        f.refreshEmptyState();
        if (source.isEmpty()) {
            f.requestPreviousPredict(f.masterId, f.lotteryKey, f.predictId, f.hitFilter, all ? f.pageIndex : f.maxId);
        }
    }
}
