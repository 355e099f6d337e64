/*
 * Deletes one search-history entry when its delete view is clicked. The entry at the stored
 * position is removed from the host SearchFragment's list and the adapter is refreshed. The list
 * and the clear view are hidden once nothing is left, and the remaining items are saved as the
 * string joinWithComma builds, under the current user's id followed by "searchHistory".
 */
package unnamed;

import android.view.View;

import com.pelmebex.login.UserManager;

public final class SearchHistoryDeleteListener implements View.OnClickListener {
    public final SearchHistoryAdapter adapter;
    public final int position;

    public SearchHistoryDeleteListener(SearchHistoryAdapter searchHistoryAdapter, int position) {
        this.adapter = searchHistoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TickListener tickListener = this.adapter.listener;
        // If the adapter has no listener, the click does nothing.
        if (tickListener != null) {
            SearchFragment searchFragment = tickListener.host;
            // remove(Object) drops the first element equal to the one at position, so with
            // duplicate entries an earlier copy goes. The position is fixed when the listener is
            // made and must still be in range at click time.
            searchFragment.historyItems.remove(searchFragment.historyItems.get(this.position));
            searchFragment.historyAdapter.notifyDataSetChanged();
            if (searchFragment.historyItems.size() <= 0) {
                searchFragment.historyList.setVisibility(View.GONE);
                searchFragment.historyClearView.setVisibility(View.GONE);
            }
            CacheStore.saveString(searchFragment.getContext(), UserManager.getInstance().getUser().id + "searchHistory", SearchFragment.joinWithComma(searchFragment.historyItems));
        }
    }
}
