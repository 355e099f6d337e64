package unnamed;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;

import java.util.ArrayList;

/**
 * Fills a grid of filter options for one indicator key of a LotteryFilterFragment, one TextView
 * per string in options. Each cell starts enabled. It is disabled when its text already appears in
 * the fragment's selected filters for the current type. It then takes the state recorded in chosen
 * for its position, if there is one.
 */
public final class LotteryFilterIndicatorAdapter extends BaseAdapter {
    public final LotteryFilterFragment fragment;
    public final String indicatorKey;
    public final ArrayList<String> options;
    /** Options tapped since the dialog opened, by position: true when chosen. They win over the saved filter. */
    public final SparseBooleanArray chosen = new SparseBooleanArray();

    public LotteryFilterIndicatorAdapter(final LotteryFilterFragment fragment, final String key, final ArrayList<String> options) {
        this.fragment = fragment;
        indicatorKey = key;
        this.options = options;
    }

    public int getCount() {
        return options.size();
    }

    public Object getItem(final int i) {
        return null;
    }

    public long getItemId(final int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        final RankGridViewHolder details;

        // Recycled views keep their holder in the tag, so inflation and findViewById happen only
        // for new cells.
        if (view == null) {
            details = new RankGridViewHolder();
            final LayoutInflater layoutInflater = LayoutInflater.from(fragment.activity);
            view = layoutInflater.inflate(R.layout.item_gride_indicator, null);
            details.titleView = (TextView) view.findViewById(R.id.text);
            view.setTag(details);
        } else {
            details = (RankGridViewHolder) view.getTag();
        }

        details.titleView.setText(options.get(i));
        // Reset before the checks because a recycled cell may still be disabled from the position
        // it showed before.
        details.titleView.setEnabled(true);
        final String name = fragment.selectedType.name;
        final TextView textView = details.titleView;
        final String textValue = textView.getText().toString();
        // disable an option that is already part of the selected filter
        for (int size = fragment.selectedFilters.size(), m = 0; m < size; m++) {
            final FilterConditionEntry entry = (FilterConditionEntry) fragment.selectedFilters.get(m);
            // Only the first entry whose filterName matches the selected type is examined; the
            // break below leaves the outer loop after it.
            if (entry.filterName.equals(name)) {
                final ArrayList<FilterConditionEntry.FilterConditionContent> filterConditionContents = entry.filterConditions;
                for (int size2 = filterConditionContents.size(), n = 0; n < size2; n++) {
                    // Every condition in that entry named after this adapter's key is searched,
                    // not only the first one.
                    if (filterConditionContents.get(n).name.equals(indicatorKey)) {
                        final ArrayList<String> data = filterConditionContents.get(n).data;
                        for (int size3 = data.size(), n2 = 0; n2 < size3; n2++) {
                            if (data.get(n2).equals(textValue)) {
                                textView.setEnabled(false);
                                // This break leaves only the scan of data; the remaining
                                // conditions are still checked.
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
        // A recorded tap overrides the result above. Position 2 stored as true shows as disabled;
        // stored as false, it shows as enabled even when its text is in the saved filter.
        if (chosen.indexOfKey(i) >= 0) {
            textView.setEnabled(!chosen.get(i));
        }

        return view;
    }
}
