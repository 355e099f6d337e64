/*
 * Filter behind search suggestions. performFiltering runs the suggestion query off the UI thread,
 * as Filter does, and publishResults hands any new cursor to the adapter. cursorAdapter must
 * really be a SearchViewHost, because performFiltering casts it.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionFilter extends Filter {
    public CursorAdapterBase cursorAdapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        // Delegates to the adapter's convertToString for the chosen cursor row.
        return this.cursorAdapter.convertToString((Cursor) obj);
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        SearchViewHost owner = (SearchViewHost) this.cursorAdapter;
        View view = owner.searchView;
        // A null constraint becomes the empty query "".
        String queryString = charSequence == null ? "" : charSequence.toString();
        Cursor cursor = null;

        // The query runs only while the search view and its window are both visible; otherwise the
        // result is empty, with count 0.
        if ((view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE)) {
            try {
                cursor = owner.getSuggestions(owner.searchable, queryString);
                if (cursor != null) {
                    // getCount is called inside the try, so a RuntimeException it throws is caught
                    // and logged here, and no cursor is returned.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }

        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        CursorAdapterBase cursorAdapterBase = this.cursorAdapter;
        Cursor cursor = cursorAdapterBase.cursor;
        Object obj = filterResults.values;
        // Only a non-null cursor that differs from the current one replaces it; an empty result
        // leaves the old cursor in place.
        if (obj != null && obj != cursor) {
            cursorAdapterBase.changeCursor((Cursor) obj);
        }
    }
}
