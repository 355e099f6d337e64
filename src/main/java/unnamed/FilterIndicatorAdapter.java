package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

/**
 * Grid adapter for the options of one filter key. It greys out options already chosen for that key
 * in the fragment's current tab.
 */
public final class FilterIndicatorAdapter extends BaseAdapter {

    public final FilterFragment fragment;
    public final String filterKey;
    public final ArrayList items;

    public FilterIndicatorAdapter(FilterFragment filterFragment, String str, ArrayList arrayList) {
        this.fragment = filterFragment;
        this.filterKey = str;
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Always returns null and id 0, so callers must read options from items directly.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        RankGridViewHolder filterViewHolder2;
        FilterFragment filterFragment = this.fragment;
        if (view == null) {
            RankGridViewHolder filterViewHolder22 = new RankGridViewHolder();
            // Each view's holder is stored in its tag here, so recycled views can skip
            // findViewById.
            View inflate = LayoutInflater.from(filterFragment.context).inflate(R$layout.item_gride_indicator, (ViewGroup) null);
            filterViewHolder22.titleView = (TextView) inflate.findViewById(R$id.text);
            inflate.setTag(filterViewHolder22);
            view2 = inflate;
            filterViewHolder2 = filterViewHolder22;
        } else {
            filterViewHolder2 = (RankGridViewHolder) view.getTag();
            view2 = view;
        }
        // items must hold CharSequence values, or this cast throws ClassCastException.
        filterViewHolder2.titleView.setText((CharSequence) this.items.get(i));
        String str = filterFragment.currentTab.name;
        TextView textView = filterViewHolder2.titleView;
        // Matching uses the text just shown, so it follows the same string as items.
        String charSequence = textView.getText().toString();
        textView.setEnabled(true);
        int i2 = 0;
        // Disable the option if it is already chosen for this filter in the current tab.
        while (true) {
            if (i2 >= filterFragment.conditionItems.size()) {
                break;
            }
            FilterConditionEntry filterConditionEntry = (FilterConditionEntry) filterFragment.conditionItems.get(i2);
            // Entries are matched to the current tab by name.
            if (!filterConditionEntry.filterName.equals(str)) {
                i2++;
            } else {
                ArrayList arrayList = filterConditionEntry.filterConditions;
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    // Only the condition group named by filterKey is compared against the option
                    // text.
                    if (((FilterConditionEntry.FilterConditionContent) arrayList.get(i3)).name.equals(this.filterKey)) {
                        ArrayList arrayList2 = ((FilterConditionEntry.FilterConditionContent) arrayList.get(i3)).data;
                        for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                            if (((String) arrayList2.get(i4)).equals(charSequence)) {
                                textView.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
                // Only the first entry for the current tab is checked; later entries with the same
                // name are ignored.
                break;
            }
        }
        return view2;
    }
}
