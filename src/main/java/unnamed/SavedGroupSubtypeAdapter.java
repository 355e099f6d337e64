/*
 * Lists the filter dialog's subtypes, one row each, with a grid of options under an optional
 * heading. Save and exclude buttons appear only on the last row. Rows are recycled through a
 * FilterItemViews holder stored as the view tag. getView also writes into the FilterFragment
 * (hasWideItems, isNewFilter and the static saveDisabled flag) and calls refreshState, so the
 * dialog's state depends on which rows have been bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public final class SavedGroupSubtypeAdapter extends BaseAdapter {

    public final FilterFragment dialog;
    /** The option grid of each subtype, kept so that what is tapped in a row scrolled out of view stays. */
    public final ArrayList<FilterIndicatorAdapter> grids = new ArrayList<>();

    /**
     * One grid adapter per subtype is built up front, so grids lines up index for index with
     * dialog.subtypes.
     */
    public SavedGroupSubtypeAdapter(FilterFragment dialog) {
        this.dialog = dialog;
        for (FilterBean.TypeBean.SubtypeBean subtype : dialog.subtypes) {
            grids.add(new FilterIndicatorAdapter(dialog, subtype.name, subtype.column));
        }
    }

    @Override
    public final int getCount() {
        return dialog.subtypes.size();
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup viewgroup) {
        final FilterItemViews holder;
        FilterFragment dialog = this.dialog;
        if (view == null) {
            view = LayoutInflater.from(dialog.context).inflate(R$layout.item_dialog_filter, null, false);
            holder = new FilterItemViews();
            holder.gridView = (GridView) view.findViewById(R$id.gride_dialog_filter);
            holder.countView = (TextView) view.findViewById(R$id.btn_save);
            holder.priceView = (TextView) view.findViewById(R$id.btn_exclude);
            holder.container = (LinearLayout) view.findViewById(R$id.ll_btn_group);
            holder.nameView = (TextView) view.findViewById(R$id.tv_grid_name);
            view.setTag(holder);
        } else {
            holder = (FilterItemViews) view.getTag();
        }
        holder.nameView.setText(((FilterBean.TypeBean.SubtypeBean) dialog.subtypes.get(position)).name);
        // The heading is needed only when there is more than one subtype.
        if (dialog.subtypes.size() > 1) {
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        // Reset for each row, then set when any option label contains a plus sign. Such rows use 3
        // columns instead of 4, e.g. labels 1, 2 and 3+ give 3 columns.
        dialog.hasWideItems = false;
        ArrayList arraylist = ((FilterBean.TypeBean.SubtypeBean) dialog.subtypes.get(position)).column;
        int i = 0;
        do {
            if (i >= arraylist.size())
                break;
            if (((String) arraylist.get(i)).contains("+")) {
                dialog.hasWideItems = true;
                break;
            }
            i++;
        } while (true);
        if (dialog.hasWideItems) {
            holder.gridView.setNumColumns(3);
        } else {
            holder.gridView.setNumColumns(4);
        }
        holder.gridView.setAdapter(grids.get(position));
        holder.gridView.setOnItemClickListener(new ItemClickToggle((byte) 0));
        // Only the last row carries the button group. Both buttons are re-enabled first, because a
        // recycled row may still have them disabled.
        if (position == dialog.subtypes.size() - 1) {
            holder.countView.setEnabled(true);
            holder.priceView.setEnabled(true);
            dialog.isNewFilter = true;
            // The filter counts as new unless a saved condition has the same name as this subtype.
            int j = 0;
            do {
                if (j >= dialog.conditionItems.size())
                    break;
                if (((FilterConditionEntry) dialog.conditionItems.get(j)).filterName.equals(((FilterBean.TypeBean.SubtypeBean) dialog.subtypes.get(position)).name)) {
                    dialog.isNewFilter = false;
                    break;
                }
                j++;
            } while (true);
            // A new filter has its save button disabled, and the static saveDisabled flag is
            // raised before refreshState runs.
            if (dialog.isNewFilter) {
                holder.countView.setEnabled(false);
                FilterFragment.saveDisabled = true;
                dialog.refreshState();
            }
            holder.container.setVisibility(View.VISIBLE);
            holder.countView.setOnClickListener(new SaveButtonListener(this, holder));
            holder.priceView.setOnClickListener(new ExcludeButtonListener(this, holder));
            String s = dialog.currentTab.name;
            // Only the first saved condition matching the current tab's name counts. isExclude 0
            // disables the btn_exclude view; any other value disables the btn_save view.
            for (int k = 0; k < dialog.conditionItems.size(); k++) {
                if (((FilterConditionEntry) dialog.conditionItems.get(k)).filterName.equals(s)) {
                    if (((FilterConditionEntry) dialog.conditionItems.get(k)).isExclude == 0) {
                        holder.priceView.setEnabled(false);
                    } else {
                        holder.countView.setEnabled(false);
                    }
                    break;
                }
            }

        } else {
            // Other rows hide the button group, which a recycled last-row view would otherwise
            // still show.
            holder.container.setVisibility(View.GONE);
        }
        return view;
    }
}
