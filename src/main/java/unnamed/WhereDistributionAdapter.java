package unnamed;

import android.content.Context;

import com.pelmebex.common.model.WinWhere;
import com.pelmebex.core.R;

import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.List;

public final class WhereDistributionAdapter extends BaseItemAdapter {
    public ArrayList items8;
    public byte displayMode;
    public RuleBasedCollator collator;
    public int sale;
    public int noteNumber;

    public WhereDistributionAdapter(Context context, List items8, byte displayMode) {
        super(context, items8, displayMode);
    }

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object item) {
        WinWhere.WinWhereDetail whereDetail = (WinWhere.WinWhereDetail) item;
        final int noteNumber = this.noteNumber;
        final int sale = this.sale;
        holder.setText2(R.id.province, whereDetail.province);
        holder.setText2(R.id.sale, String.valueOf(whereDetail.sale));
        holder.setText2(R.id.note_number, String.valueOf(whereDetail.prize));
        byte displayMode = this.displayMode;
        if (displayMode == 2) {
            holder.setTextColor2(R.id.sale, sale);
            holder.setTextColor2(R.id.note_number, noteNumber);
        } else if (displayMode == 1) {
            holder.setTextColor2(R.id.sale, noteNumber);
            holder.setTextColor2(R.id.note_number, sale);
        }
    }

    @Override
    public final int getItemLayout(int itemType) {
        return R.layout.list_item_where_distribution;
    }

    @Override
    public final int getItemCount() {
        if (this.items8 != null) {
            return this.items8.size();
        }
        return 0;
    }
}
