package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;

/**
 * Rows of MasterPredictionDetailFragment: one prediction category of the issue (OrderDetail) each, its
 * name and its numbers; the list is the page's item list, replaced on each page.
 */
public final class PredictionDetailAdapter extends BaseAdapter {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_entry_prediction, parent, false);
        }
        OrderDetail data = (OrderDetail) items.get(position);
        AppUtils.setTextView(convertView.findViewById(R.id.name), data.extraInfo != null ? data.extraInfo.displayName : "");
        TextView result = (TextView) convertView.findViewById(R.id.result);
        // numbers are comma separated; no numbers yet shows "(无)"
        result.setText(android.text.TextUtils.isEmpty(data.weekDetail) ? "(\u65e0)" : data.weekDetail.replaceAll(",", "  "));
        return convertView;
    }
}
