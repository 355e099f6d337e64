/*
 * Adapter whose byte type selects between two row layouts: type 0 shows issue strings in a
 * selectable row, and any other type uses a result-detail layout that bindItem leaves unfilled.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.util.ArrayList;
import java.util.List;

public final class IssueListAdapter extends BaseItemAdapter {
    public final byte type;

    public IssueListAdapter(Context context, List list, byte type) {
        super(context, list, (byte) 1);
        this.type = type;
    }

    public ArrayList rows;

    @Override
    public final int getItemCount() {
        // Both branches give the same result: the size of rows, or 0 when rows is null, because
        // the list passed to the super constructor is not counted here.
        int i = 0;
        byte b = type;
        if (b != 0) {
            ArrayList arrayList = this.rows;
            if (arrayList != null) {
                i = arrayList.size();
            }
            return i;
        }
        ArrayList arrayList = this.rows;
        if (arrayList != null) {
            i = arrayList.size();
        }
        return i;
    }

    private final void bindHolder(CategoryViewHolder itemHolder, int position, Object item) {
    }

    @Override
    public final int getItemLayout(int position) {
        // Type 0 selects item_select_issue; every other value selects list_item_result_detail.
        return (type != 0 ? R.layout.list_item_result_detail : R.layout.item_select_issue);
    }

    @Override
    public final void bindItem(CategoryViewHolder itemHolder, int position, Object item) {
        switch (type) {
            case 0:
                // For type 0 each item must be a String, or this cast throws ClassCastException.
                String issue = (String) item;
                TextView tvContent = (TextView) itemHolder.itemView.findViewById(R.id.tv_content);
                tvContent.setText(issue);
                itemHolder.itemView.setOnClickListener(new IssueRowNoOpClickListener());
                break;
            default:
                break;
        }
    }
}
