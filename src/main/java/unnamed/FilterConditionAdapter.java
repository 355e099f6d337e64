/*
 * Shows saved filter groups as list rows, one per CommonFilterConditionEntry in items, each row
 * holding a nested view built from that entry's conditions. getView reuses the row layout through
 * a FilterViewHolder kept as the view's tag. It then rebuilds every condition cell from scratch,
 * because a recycled row still holds the cells of whatever entry it showed before. Each cell gets
 * one horizontal line per content entry: a "name : " label followed by a vertical column with one
 * text view per option string. items is a public, mutable list and the adapter never notifies its
 * observers, so whoever changes the list must do that.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.model.CommonFilterConditionEntry;
import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;

import java.util.ArrayList;

public final class FilterConditionAdapter extends BaseAdapter {

    public final SavedFilterGroupsFragment parentFragment;
    public final LayoutInflater inflater;
    /**
     * Backing rows; the list starts empty, so getCount is 0 until someone fills it.
     */
    public ArrayList<CommonFilterConditionEntry> items = new ArrayList();

    public FilterConditionAdapter(SavedFilterGroupsFragment parentFragment, Context context) {
        this.parentFragment = parentFragment;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * Ids are just positions, so a row's id changes when items are inserted or removed before it.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root params are not resolved against
            // the list view.
            convertView = this.inflater.inflate(R.layout.list_item_filter_condition, null);
            FilterViewHolder viewHolder = new FilterViewHolder();
            viewHolder.checkbox = convertView.findViewById(R.id.checkbox);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.modifyView = (TextView) convertView.findViewById(R.id.tv_modify);
            viewHolder.conditionContainer = (LinearLayout) convertView.findViewById(R.id.filter_condition_container);
            // Storing the holder as the tag means the findViewById lookups run only once per
            // created row, not on each bind.
            convertView.setTag(viewHolder);
        }
        FilterViewHolder holder = (FilterViewHolder) convertView.getTag();
        // The listener is replaced on every bind, so a recycled row reports its current position
        // rather than the one it was created with.
        holder.modifyView.setOnClickListener(new FilterItemClickListener(this, position));
        // Removes the cells of the entry a recycled row last showed; without this, cells from old
        // entries would pile up under the new ones.
        holder.conditionContainer.removeAllViews();
        CommonFilterConditionEntry conditionEntry = this.items.get(position);
        holder.nameView.setText(conditionEntry.filterName);
        // The checkbox shows exclude through its selected state, not a checked state.
        holder.checkbox.setSelected(conditionEntry.exclude);
        ArrayList<FilterConditionEntry> conditions = conditionEntry.conditions;
        for (int i1 = 0; i1 < conditions.size(); i1++) {
            FilterConditionEntry condition = conditions.get(i1);
            View conditionView = this.inflater.inflate(R.layout.list_item_filter_condition_cell, holder.conditionContainer, false);
            // Only the last cell hides its divider; with three conditions only index 2 does.
            if (i1 == conditions.size() - 1) {
                conditionView.findViewById(R.id.divider_line).setVisibility(View.GONE);
            }
            ((TextView) conditionView.findViewById(R.id.name)).setText(condition.filterName);
            ((TextView) conditionView.findViewById(R.id.is_exclude)).setText(condition.isExclude == 0 ? "(排除)" : "(保留)");
            ArrayList<FilterConditionEntry.FilterConditionContent> filterConditions = condition.filterConditions;
            ViewGroup sub = (LinearLayout) conditionView.findViewById(R.id.sub_filter_container);
            // Emptied before filling, so only this condition's content lines appear in it.
            sub.removeAllViews();
            // A null or empty content list leaves the sub container empty; the cell then shows
            // only its name and exclude label.
            if (filterConditions != null && filterConditions.size() > 0) {
                for (int j = 0; j < filterConditions.size(); j++) {
                    FilterConditionEntry.FilterConditionContent data = filterConditions.get(j);
                    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    SavedFilterGroupsFragment parentFragment = this.parentFragment;
                    LinearLayout containter = new LinearLayout(parentFragment.getActivity());
                    contentParams.gravity = Gravity.CENTER_VERTICAL;
                    containter.setOrientation(LinearLayout.HORIZONTAL);
                    containter.setLayoutParams(contentParams);
                    LinearLayout dataLayout = new LinearLayout(parentFragment.getActivity());
                    dataLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    dataLayout.setOrientation(LinearLayout.VERTICAL);
                    // Each content entry becomes one horizontal container holding a label on the
                    // left and a vertical column of options on the right.
                    sub.addView(containter);
                    TextView textView = new TextView(parentFragment.getActivity());
                    LinearLayout.LayoutParams theParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    theParams.gravity = Gravity.CENTER_VERTICAL;
                    textView.setLayoutParams(theParams);
                    textView.setTextColor(Color.parseColor("#404040"));
                    ListUtils2.appendAndSetText(new StringBuilder(), data.name, " : ", textView);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    containter.addView(textView);
                    containter.addView(dataLayout);
                    // One text view per option, stacked in dataLayout; an empty data list leaves
                    // only the label.
                    for (int k = 0; k < data.data.size(); k++) {
                        String option = (String) data.data.get(k);
                        if (k == 0) {
                            option = (String) data.data.get(k);
                        }
                        TextView theTextView = new TextView(parentFragment.getContext());
                        theTextView.setTextColor(Color.parseColor("#404040"));
                        theTextView.setText(option);
                        theTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        theTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        dataLayout.addView(theTextView);
                    }
                }
            }
            // Cells are added only after their content is built, in the same order as conditions.
            holder.conditionContainer.addView(conditionView);
        }
        return convertView;
    }
}
