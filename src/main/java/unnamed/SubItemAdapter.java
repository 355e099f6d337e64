/*
 * Lists the content entries of one filter condition in a ListView, each row showing the entry's
 * name with a colon and its data values joined by newlines. The list is taken from the owner at
 * construction and then read for the count, the items and the rows. Rows are recycled through a
 * holder stored in each view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R;

import java.util.ArrayList;

/**
 * The option groups of one chosen condition in NumberFilterConditionAdapter: "name:" and the chosen
 * options, one per line.
 */
public final class SubItemAdapter extends BaseAdapter {
    public final NumberFilterConditionAdapter owner;
    public final ArrayList items;

    public SubItemAdapter(NumberFilterConditionAdapter owner) {
        this.owner = owner;
        // owner.subItems is replaced on the next bind, so the row keeps its own list.
        this.items = owner.subItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FilterConditionRowHolder holder;
        // A row is inflated only when no recycled view is passed in, and the tagged holder saves
        // later findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(owner.context).inflate(R.layout.sub_ll_desc, parent, false);
            holder = new FilterConditionRowHolder();
            holder.detail = (TextView) view.findViewById(R.id.tv_typename);
            holder.status = (TextView) view.findViewById(R.id.tv_typedesc);
            view.setTag(holder);
        } else {
            holder = (FilterConditionRowHolder) view.getTag();
        }
        FilterConditionEntry.FilterConditionContent content = (FilterConditionEntry.FilterConditionContent) items.get(position);
        holder.detail.setText(content.name + ":");
        // Null data shows empty text, and data of "01" and "02" shows two lines.
        holder.status.setText(content.data == null ? "" : android.text.TextUtils.join("\n", content.data));
        return view;
    }
}
