/*
 * Binds province rows of a win distribution, showing each province's sale and prize figures, and
 * highlights one of the two numeric columns according to sortMode.
 */
package unnamed;

import android.content.Context;

import com.pelmebex.common.model.WinWhere;
import com.pelmebex.core.R;

import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.List;

public final class WhereDistributionAdapter extends BaseItemAdapter {
    public ArrayList rows;
    public byte sortMode;
    public RuleBasedCollator collator;
    public int highlightColor;
    public int normalColor;

    public WhereDistributionAdapter(Context context, List items, byte displayMode) {
        super(context, items, displayMode);
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item) {
        WinWhere.WinWhereDetail whereDetail = (WinWhere.WinWhereDetail) item;
        final int normalColor = this.normalColor;
        final int highlightColor = this.highlightColor;
        holder.setText(R.id.province, whereDetail.province);
        holder.setText(R.id.sale, String.valueOf(whereDetail.sale));
        holder.setText(R.id.note_number, String.valueOf(whereDetail.prize));
        byte sortMode = this.sortMode;
        // sortMode 2 highlights sale and 1 highlights note_number; any other value sets no colour
        // at all.
        if (sortMode == 2) {
            holder.setTextColor(R.id.sale, highlightColor);
            holder.setTextColor(R.id.note_number, normalColor);
        } else if (sortMode == 1) {
            holder.setTextColor(R.id.sale, normalColor);
            holder.setTextColor(R.id.note_number, highlightColor);
        }
    }

    @Override
    public final int getItemLayout(int itemType) {
        // Every item type shares this one layout.
        return R.layout.list_item_where_distribution;
    }

    @Override
    public final int getItemCount() {
        // A null items list counts as zero rows.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }
}
