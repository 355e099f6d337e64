/*
 * Shows one row per saved filter condition group, with a title, a bracketed label picked from
 * isExclude, a remove button, and a nested list of that group's options. It uses the usual holder
 * pattern: views are looked up once per inflated row and kept in the view's tag.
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

public final class SavedGroupConditionAdapter extends BaseAdapter {
    public Context context;

    // List<FilterConditionEntry>
    public ArrayList conditions;
    public FilterFragment presenter;

    public ArrayList selections;

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final int getCount() {
        return conditions.size();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        SavedConditionRowHolder viewHolder;
        // A new row is inflated without a parent and gets its holder stored as the tag; a recycled
        // row gets its holder back from getTag, so every row passed in must have been built here.
        if (view == null) {
            SavedConditionRowHolder newHolder = new SavedConditionRowHolder();
            view = LayoutInflater.from(context).inflate(R$layout.listcondition_item, null, false);
            newHolder.imageView = (ImageView) view.findViewById(R$id.img_btn_listcon);
            newHolder.titleView = (TextView) view.findViewById(R$id.tv_name);
            newHolder.subtitleView = (TextView) view.findViewById(R$id.tv_desc);
            newHolder.listView = (ListView) view.findViewById(R$id.listview_text_group);
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (SavedConditionRowHolder) view.getTag();
        }
        FilterConditionEntry entry = (FilterConditionEntry) conditions.get(position);
        viewHolder.titleView.setText(entry.filterName);
        // isExclude equal to 0 gets the first label; any other value gets the second.
        if (entry.isExclude == 0) {
            viewHolder.subtitleView.setText("(排除)");
        } else {
            viewHolder.subtitleView.setText("(保留)");
        }
        // selections is overwritten on every bind, so it holds the filterConditions of the last
        // row bound, just before the nested SavedGroupOptionAdapter is built with this adapter.
        selections = entry.filterConditions;
        // A new remove listener holding this row's position is attached on each bind, so a
        // recycled row never keeps the position of its earlier item.
        viewHolder.imageView.setOnClickListener(new FilterTagRemoveListener(this, position));
        viewHolder.listView.setAdapter(new SavedGroupOptionAdapter(this));
        return view;
    }
}
