/*
 * Lists ActionItem entries for the more menu. getView fills each row's title and subtitle from the
 * item at that position. The adapter is also the list's item click listener and hands each click
 * to that item's own onClick with the tapped row view. Callers fill items directly and must notify
 * the adapter themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

/**
 * Rows of the "more" menu: each ActionItem's title and subtitle; a tapped row runs the item.
 */
public final class ActionListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public ArrayList items = new ArrayList();

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates activity_more_entry
        // without attaching it, since the list attaches rows itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_more_entry, parent, false);
        ActionItem item = (ActionItem) items.get(position);
        ((TextView) row.findViewById(R.id.title)).setText(item.title);
        ((TextView) row.findViewById(R.id.subtitle)).setText(item.subtitle);
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((ActionItem) items.get(position)).onClick(view);
    }
}
