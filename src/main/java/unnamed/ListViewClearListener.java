/*
 * On click, resets a filter dialog's choices. It re-enables every cell in each visible row's
 * GridView, then marks every position as not chosen in each grid that the SavedGroupSubtypeAdapter
 * holds.
 */
package unnamed;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.pelmebex.core.R;

public final class ListViewClearListener
implements View.OnClickListener {
    public final ListView listView;

    public ListViewClearListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        int n = 0;
        while (n < this.listView.getChildCount()) {
            // Each visible row must contain gride_dialog_filter; otherwise gridView is null and
            // the loop throws.
            GridView gridView = (GridView) this.listView.getChildAt(n).findViewById(R.id.gride_dialog_filter);
            for (int i = 0; i < gridView.getChildCount(); ++i) {
                gridView.getChildAt(i).setEnabled(true);
            }
            ++n;
        }
        // Rows out of view are cleared in the adapter's grids, which the confirm reads.
        for (FilterIndicatorAdapter grid : ((SavedGroupSubtypeAdapter) this.listView.getAdapter()).grids) {
            for (int i = 0; i < grid.getCount(); ++i) {
                grid.chosen.put(i, false);
            }
        }
    }
}
