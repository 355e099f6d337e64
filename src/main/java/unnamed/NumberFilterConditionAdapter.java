/*
 * Supplies FilterConditionEntry rows to a ListView. Each row shows the filter name, whether the
 * filter excludes or keeps, a remove icon, and a nested list of the entry's sub-conditions.
 * Inflated row views are reused through a FilterConditionRowHolder stored as the view tag. Each
 * bind points subItems at the current entry's conditions just before building a SubItemAdapter
 * from this adapter. conditions and context must be assigned before the list asks for rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.common.model.FilterConditionEntry;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;

import java.util.ArrayList;

public final class NumberFilterConditionAdapter extends BaseAdapter {
    public LotteryFilterFragment listener;
    public Context context;
    public ArrayList conditions;
    public ArrayList subItems;

    @Override
    public final int getCount() {
        // A null conditions list throws here.
        return this.conditions.size();
    }

    @Override
    public final Object getItem(int position) {
        // getItem and getItemId return placeholders; getView reads rows directly from conditions
        // by position.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FilterConditionRowHolder holder;
        View view;
        if (convertView == null) {
            holder = new FilterConditionRowHolder();
            // The layout is inflated with no parent, so its root's XML layout params are not
            // applied.
            view = LayoutInflater.from(this.context).inflate(R$layout.listcondition_item, null, false);
            holder.icon = (ImageView) view.findViewById(R$id.img_btn_listcon);
            holder.title = (TextView) view.findViewById(R$id.tv_name);
            holder.subtitle = (TextView) view.findViewById(R$id.tv_desc);
            holder.list = (ListView) view.findViewById(R$id.listview_text_group);
            view.setTag(holder);
        } else {
            holder = (FilterConditionRowHolder) convertView.getTag();
            view = convertView;
        }
        FilterConditionEntry entry = (FilterConditionEntry) this.conditions.get(position);
        holder.title.setText(entry.filterName);
        int exclude = entry.isExclude;
        TextView subtitle = holder.subtitle;
        // An isExclude of 0 labels the row "(排除)" (exclude). Any other value labels it "(保留)"
        // (keep).
        if (exclude == 0) {
            subtitle.setText("(排除)");
        } else {
            subtitle.setText("(保留)");
        }
        this.subItems = entry.filterConditions;
        // A new remove listener and nested adapter are created on every bind, so a recycled row
        // acts on its current position.
        holder.icon.setOnClickListener(new FilterConditionRemoveListener(this, position));
        holder.list.setAdapter(new SubItemAdapter(this));
        return view;
    }
}
