/*
 * A grid adapter that lists the option labels of one filter for FilterFragment, one row per string
 * in items. A row is disabled when its text is already among the saved conditions for filterKey in
 * the fragment's current tab. After that, entries in chosen, keyed by position, override the saved
 * state. Rows are recycled through a RankGridViewHolder kept in each view's tag. getItem always
 * returns null and getItemId always returns 0.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public final class FilterIndicatorAdapter extends BaseAdapter {

    public final FilterFragment fragment;
    public final String filterKey;
    /**
     * A raw list; getView casts each element to CharSequence for the label.
     */
    public final ArrayList items;
    /** Options tapped since the dialog opened, by position: true when chosen. They win over the saved condition. */
    public final SparseBooleanArray chosen = new SparseBooleanArray();

    public FilterIndicatorAdapter(FilterFragment filterFragment, String filterKey, ArrayList items) {
        this.fragment = filterFragment;
        this.filterKey = filterKey;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View rowView;
        RankGridViewHolder holder;
        FilterFragment filterFragment = this.fragment;
        if (view == null) {
            RankGridViewHolder newHolder = new RankGridViewHolder();
            // Inflated with a null parent, so layout parameters declared on the XML root are not
            // applied.
            View inflate = LayoutInflater.from(filterFragment.context).inflate(R$layout.item_gride_indicator, (ViewGroup) null);
            newHolder.titleView = (TextView) inflate.findViewById(R$id.text);
            inflate.setTag(newHolder);
            rowView = inflate;
            holder = newHolder;
        } else {
            holder = (RankGridViewHolder) view.getTag();
            rowView = view;
        }
        // The label is set first because the matching below reads the text back from this
        // TextView.
        holder.titleView.setText((CharSequence) this.items.get(position));
        String tabName = filterFragment.currentTab.name;
        TextView textView = holder.titleView;
        String optionText = textView.getText().toString();
        // A recycled view may still carry another row's disabled state, so each row starts
        // enabled.
        textView.setEnabled(true);
        int entryIndex = 0;
        // Disable the option if it is already chosen for this filter in the current tab.
        while (true) {
            if (entryIndex >= filterFragment.conditionItems.size()) {
                break;
            }
            FilterConditionEntry filterConditionEntry = (FilterConditionEntry) filterFragment.conditionItems.get(entryIndex);
            // Only the first entry whose filterName equals the tab name is searched; the break
            // after its loops ends the scan even if nothing matched.
            if (!filterConditionEntry.filterName.equals(tabName)) {
                entryIndex++;
            } else {
                ArrayList conditions = filterConditionEntry.filterConditions;
                for (int i3 = 0; i3 < conditions.size(); i3++) {
                    // Every condition named filterKey is checked; the inner break only stops the
                    // option loop for that condition.
                    if (((FilterConditionEntry.FilterConditionContent) conditions.get(i3)).name.equals(this.filterKey)) {
                        ArrayList chosenOptions = ((FilterConditionEntry.FilterConditionContent) conditions.get(i3)).data;
                        for (int i4 = 0; i4 < chosenOptions.size(); i4++) {
                            if (((String) chosenOptions.get(i4)).equals(optionText)) {
                                textView.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
        // indexOfKey separates untouched positions from ones set to false. For example, true at
        // position 3 disables row 3, false at 3 enables it, and with no key the saved state stays.
        if (chosen.indexOfKey(position) >= 0) {
            textView.setEnabled(!chosen.get(position));
        }
        return rowView;
    }
}
