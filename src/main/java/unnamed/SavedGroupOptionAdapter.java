/*
 * Lists the conditions of one saved-group row inside SavedGroupConditionAdapter. It captures the
 * presenter's selections when constructed, then shows each content's name with a colon and its
 * data lines joined by newlines.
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

public final class SavedGroupOptionAdapter extends BaseAdapter {
    public final SavedGroupConditionAdapter presenter;
    // The conditions of the row this adapter was made for; the presenter's field moves on to later rows.
    public final ArrayList selections;



    public SavedGroupOptionAdapter(SavedGroupConditionAdapter presenter) {
        super();
        this.presenter = presenter;
        // Must be built right after the presenter sets selections for this row, because later
        // binds overwrite that field.
        this.selections = presenter.selections;
    }

    @Override
    public final int getCount() {
        // A null list gives zero rows instead of failing.
        return this.selections == null ? 0 : this.selections.size();
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StringBuffer sb;
        SavedConditionRowHolder holder;
        // Inflates only when no view is recycled, keeping the holder in the tag.
        if (convertView == null) {
            holder = new SavedConditionRowHolder();
            convertView = LayoutInflater.from(this.presenter.context).inflate(R.layout.sub_ll_desc, null, false);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_typename);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_typedesc);
            convertView.setTag(holder);
        } else {
            holder = (SavedConditionRowHolder) convertView.getTag();
        }
        holder.timeView.setText(new StringBuilder().append(((FilterConditionEntry.FilterConditionContent) this.selections.get(position)).name).append(":").toString());
        ArrayList<String> list = ((FilterConditionEntry.FilterConditionContent) this.selections.get(position)).data;
        sb = new StringBuffer();
        //如果没有子菜单不做其它操作
        if (list != null) {
            // Each entry except the last is followed by a newline, so data ["1", "2"] gives
            // "1\n2".
            for (int i = 0; i < list.size(); i++) {
                String text = (String) list.get(i);
                if (i == list.size() - 1) {
                    sb.append(text);
                } else {
                    sb.append(text + "\n");
                }
            }
        }
        // Literal backslash-n pairs in the text become real line breaks, and null data leaves the
        // text empty.
        holder.statusView.setText(sb.toString().replace("\\n", "\n"));

        return convertView;
    }

    /**
     * Every item is null and every id is 0, so callers cannot use them to identify rows.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }
}
