/*
 * Reruns a search from a history entry. When the adapter has a listener, the clicked entry fills
 * the host fragment's search input and becomes lastKeyword. It is then sent to
 * MasterApi.searchMaster with the page reset to 0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final SearchHistoryAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public SearchHistoryClickListener(SearchHistoryAdapter searchHistoryAdapter, RecyclerView.ViewHolder itemViewHolder, int position) {
        this.adapter = searchHistoryAdapter;
        this.holder = itemViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TickListener handler = adapter.listener;
        if (handler != null) {
            View view1 = holder.itemView;
            SearchFragment host = handler.host;
            // The position was fixed when the listener was made, so this skips the click if the
            // history list has shrunk since then.
            if (this.position < host.historyItems.size()) {
                host.searchInput.setText((CharSequence) host.historyItems.get(this.position));
                host.lastKeyword = (String) host.historyItems.get(this.position);
                host.page = 0;
                MasterApi.instance.searchMaster(0, host, host.lastKeyword);
            }
        }
    }
}
