/*
 * Drives several selection lists with one adapter. Every override switches on viewType, and each
 * constructor fixes viewType and whether rows is set. Row clicks go to listener objects built from
 * this adapter, the item and its position. The distribution rows also read the sort state and two
 * colours from owner, which for that type must be a WinWhereFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.WinWhereFucai3d;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * `viewType` fixes the layout, the item class and the binding. 0 is ItemConfig, 1 is String, 2 is
 * LotteryIssueItem, and any other value is WinWhereFucai3d.
 */
public final class SelectableListAdapter extends BaseItemAdapter {
    /**
     * Set by two of the three constructors; getItemCount reads this field.
     */
    public ArrayList rows;
    public final byte viewType;
    /**
     * Read only in the default binding, where it is cast to WinWhereFragment.
     */
    public Object owner;

    @Override
    public final void bindItem(CategoryViewHolder holder, int position, Object objectItem) {
        switch (viewType) {
            case 0:
                ItemConfig itemConfig = (ItemConfig) objectItem;
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(itemConfig.title);
                holder.itemView.setOnClickListener(new ConfigItemClickListener(this, itemConfig, position));
                return;
            case 1:
                String issue = (String) objectItem;
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(issue);
                holder.itemView.setOnClickListener(new IssueItemClickListener(this, issue, position));
                return;
            case 2:
                LotteryIssueItem liveCode = (LotteryIssueItem) objectItem;
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(TrendUtil.getDisplayName(liveCode.code));
                // The selected flag is reapplied on each bind, so a recycled row does not keep
                // another item's state.
                holder.itemView.setSelected(liveCode.selected);
                // This listener also receives the holder, unlike the listeners for the other two
                // types.
                holder.itemView.setOnClickListener(new ItemSelectClickListener(this, liveCode, holder, position));
                return;
            default:
                // Fills the four text columns from the item before colouring them.
                WinWhereFucai3d item = (WinWhereFucai3d) objectItem;
                holder.setText(R.id.province, item.province);
                holder.setText(R.id.sale, String.valueOf(item.sale));
                holder.setText(R.id.note_number, String.valueOf(item.dan));
                holder.setText(R.id.note_number_zu, String.valueOf(item.zu));
                byte sortState = ((WinWhereFragment) this.owner).sortState;
                int darkColor = ((WinWhereFragment) this.owner).darkColor;
                int grayColor = ((WinWhereFragment) this.owner).grayColor;
                // sortState picks the one column drawn in the dark colour: 0 is note_number_zu, 1
                // is sale and 2 is note_number. Any other value sets no colours.
                if (sortState == 0) {
                    holder.setTextColor(R.id.note_number_zu, darkColor);
                    holder.setTextColor(R.id.sale, grayColor);
                    holder.setTextColor(R.id.note_number, grayColor);
                } else if (sortState == 1) {
                    holder.setTextColor(R.id.note_number_zu, grayColor);
                    holder.setTextColor(R.id.sale, darkColor);
                    holder.setTextColor(R.id.note_number, grayColor);
                } else if (sortState == 2) {
                    holder.setTextColor(R.id.note_number_zu, grayColor);
                    holder.setTextColor(R.id.sale, grayColor);
                    holder.setTextColor(R.id.note_number, darkColor);
                }
                return;
        }
    }

    @Override
    public final int getItemLayout(int i) {
        // The layout depends only on viewType; the position argument is not consulted.
        switch (viewType) {
            case 0:
                return R.layout.item_select_caizhong;
            case 1:
                return R.layout.item_select_issue;
            case 2:
                return R.layout.item_select_lottery_live;
            default:
                return R.layout.list_item_where_distribution_fucai3d;
        }
    }

    @Override
    public final int getItemCount() {
        // Types 0 and 2 assume rows is non-null. Types 1 and the default count a null list as 0.
        switch (viewType) {
            case 0:
                return this.rows.size();
            case 1:
                if (this.rows != null) {
                    return this.rows.size();
                }
                return 0;
            case 2:
                return this.rows.size();
            default:
                if (this.rows != null) {
                    return this.rows.size();
                }
                return 0;
        }
    }

    /**
     * Leaves rows unset, so the type-1 count stays 0 until rows is assigned.
     */
    public SelectableListAdapter(Context context, List list) {
        super(context, list, (byte) 1);
        this.viewType = (byte) 1;
    }

    public SelectableListAdapter(WinWhereFragment whereFragment, FragmentActivity activity, ArrayList list) {
        super(activity, list, (byte) 1);
        // Type 3 falls to the default branches, the only ones that read owner.
        this.viewType = (byte) 3;
        this.owner = whereFragment;
        this.rows = list;
    }

    public SelectableListAdapter(Activity activity, ArrayList itemList, byte viewType) {
        super(activity, itemList, (byte) 1);
        // The caller chooses viewType. owner stays null, and only the default binding reads it.
        this.viewType = viewType;
        this.rows = itemList;
    }
}
