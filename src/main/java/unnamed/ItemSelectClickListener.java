/*
 * Toggles one item's selection when its row is tapped. It then sets the selected state of the
 * owning dialog's llType or llType2 view to whether every item in that group is selected. Finally
 * it refreshes the adapter so the rows redraw.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.R;

import java.util.ArrayList;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final SelectableListAdapter adapter;
    public final LotteryIssueItem item;
    public final CategoryViewHolder holder;

    public ItemSelectClickListener(SelectableListAdapter adapter, LotteryIssueItem item, CategoryViewHolder holder, int position) {

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        boolean newState = !item.selected;
        item.selected = newState;
        holder.itemView.setSelected(newState);

        // The owner must be a DialogEntry or null; null skips the group update, and any other type
        // throws ClassCastException.
        DialogEntry filterGroup = (DialogEntry) adapter.owner;
        if (filterGroup != null) {
            // Type 0 drives the llType view; every other type drives llType2.
            switch (filterGroup.type) {
                case 0:

                    // Stays true when the group's list is empty, so an empty group shows as
                    // selected.
                    boolean allSame = true;
                    for (LotteryIssueItem sel : (ArrayList<LotteryIssueItem>) filterGroup.items) {
                        if (!sel.selected) {
                            allSame = false;
                            break;
                        }
                    }

                    filterGroup.dialog.findViewById(R.id.llType).setSelected(allSame);
                    break;
                default:

                    boolean allSame2 = true;

                    for (LotteryIssueItem sel : (ArrayList<LotteryIssueItem>) filterGroup.items) {
                        if (!sel.selected) {
                            allSame2 = false;
                            break;
                        }
                    }

                    filterGroup.dialog.findViewById(R.id.llType2).setSelected(allSame2);
                    break;
            }
        }

        adapter.notifyDataSetChanged();
    }
}
