/*
 * Adapts a growing list in which one shared loadingMarker object stands for a loading row: at
 * index 0 while the list is empty, at the end while later pages load. Subclasses start a request
 * in loadNextPage and hand the rows to onPageLoaded, which removes the markers and appends them.
 * createItemView draws real rows. getView starts the next load when the last real row is drawn,
 * and hasMore and loading decide whether a load may start.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmebex.core.R;

import java.util.ArrayList;

public abstract class LoadMoreAdapter extends BaseAdapter {
    public final ArrayList items = new ArrayList();
    /**
     * Found by identity, this row is view type 0 and cannot be selected.
     */
    public final Object loadingMarker = new Object();
    public boolean hasMore = true;
    public boolean loading = false;

    public final boolean isLoadingAtEnd() {
        int size = items.size();
        // For example, items [a, b, marker] give true and [marker] also gives true.
        return size != 0 && items.get(size - 1) == loadingMarker;
    }

    /**
     * force only skips the marker check below; loading and hasMore still block the call.
     */
    public final void loadMore(boolean force) {
        if (loading || !hasMore) {
            return;
        }
        // Unless forced, skip when a loading row is already shown at either end.
        if (((items.size() != 0 && items.get(0) == loadingMarker) || isLoadingAtEnd()) && !force) {
            return;
        }
        // An empty list gets the marker at the start, as for the first page; otherwise it goes at
        // the end.
        if (items.size() == 0) {
            setLoadingAtStart(true);
        } else {
            setLoadingAtEnd(true);
        }
        loadNextPage();
    }

    public abstract void loadNextPage();

    public final void onPageLoaded(ArrayList newItems) {
        // Both markers are removed before appending, so none is left between old and new rows.
        setLoadingAtStart(false);
        setLoadingAtEnd(false);
        if (newItems != null) {
            items.addAll(newItems);
        }
        // A null or empty page ends paging for good, because nothing shown here sets hasMore back
        // to true.
        if (newItems == null || newItems.size() == 0) {
            hasMore = false;
        }
        notifyDataSetChanged();
    }

    public final void setLoadingAtEnd(boolean isEnd) {
        // Does nothing when the end state already matches, so repeated calls never add a second
        // marker.
        if (isLoadingAtEnd() == isEnd) {
            return;
        }
        if (isEnd) {
            items.add(loadingMarker);
        } else {
            // Removing the last index is correct here only because the check above showed the
            // marker is last.
            items.remove(items.size() - 1);
        }
        notifyDataSetChanged();
    }

    public final void setLoadingAtStart(boolean isStart) {
        int size = items.size();
        boolean isLoadingAtStart = size != 0 && items.get(0) == loadingMarker;
        if (isLoadingAtStart != isStart) {
            if (isStart) {
                items.add(0, loadingMarker);
            } else {
                items.remove(0);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // The value must cover both types returned by getItemViewType: 0 for the marker and 1 for
        // items.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        if (item == loadingMarker) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final boolean isEnabled(int position) {
        return getItemViewType(position) != 0;
    }

    public abstract View createItemView(int i, View view, ViewGroup viewGroup);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            // loading...
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_more, parent, false);
                // A NetworkClickListener for this adapter is set once, when the loading row is
                // first inflated.
                convertView.setOnClickListener(new NetworkClickListener(this));
            }
            return convertView;
        } else {
            convertView = createItemView(position, convertView, parent);
        }
        // Only real rows reach this check, because the marker row returned above; drawing the last
        // row with more pages left and no end marker starts a load.
        if (position == items.size() - 1 && hasMore && !isLoadingAtEnd()) {
            loadMore(false);
        }
        return convertView;
    }
}
