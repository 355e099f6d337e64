/*
 * Grid adapter that shows the owning FilterFragment's type names, one cell per entry in
 * owner.typeBeans. When owner.matchSelected is set, a cell is disabled if its name already appears
 * among owner.conditionItems. It reads the owner's lists at draw time, so notifying the adapter
 * after the owner's lists change refreshes the grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;

public final class FilterGridAdapter extends BaseAdapter {
    public final FilterFragment owner;

    public FilterGridAdapter(FilterFragment owner1) {
        owner = owner1;
    }

    @Override
    public int getCount() {
        return owner.typeBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // Items and ids are not exposed. Callers must look up positions in owner.typeBeans
        // themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view carries its holder in the tag, so findViewById runs only when a cell is
        // first inflated.
        RankGridViewHolder gridviewholder = null;
        if (view == null) {
            view = LayoutInflater.from(owner.context).inflate(R.layout.item_filtergride, parent, false);
            gridviewholder = new RankGridViewHolder();
            gridviewholder.titleView = (TextView) view.findViewById(R.id.text);
            view.setTag(gridviewholder);
        } else {
            gridviewholder = (RankGridViewHolder) view.getTag();
        }
        String s = ((FilterBean.TypeBean) owner.typeBeans.get(position)).name;
        // This is reset on every bind because a recycled view may still be disabled from the
        // earlier position it showed.
        gridviewholder.titleView.setEnabled(true);
        if (owner.matchSelected) {
            // Disable types that are already among the selected conditions
            for (int n = 0; n < owner.conditionItems.size(); n++) {
                if (((FilterConditionEntry) owner.conditionItems.get(n)).filterName.equals(s)) {
                    gridviewholder.titleView.setEnabled(false);
                }
            }
        }
        gridviewholder.titleView.setText(s);
        return view;
    }
}
