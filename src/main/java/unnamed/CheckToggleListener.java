/*
 * Handles a click on a ticket row's check icon, and does so only while the adapter is in edit
 * mode. It flips the record's selection and mirrors it on the icon. It then rescans the adapter's
 * items to decide whether the header for the same issue shows as all selected. Finally it asks the
 * adapter's callback to show its operation dialog.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.Iterator;

public final class CheckToggleListener implements View.OnClickListener {
    public final MyNumsAdapter adapter;
    public final TicketRecord entry;
    public final ImageView icon;
    public final CategoryViewHolder itemHolder;

    public CheckToggleListener(MyNumsAdapter adapter, TicketRecord entry, ImageView icon, CategoryViewHolder itemHolder, int position) {
        this.adapter = adapter;
        this.entry = entry;
        this.icon = icon;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        MyNumsAdapter adapter = this.adapter;
        // Outside edit mode the click is ignored, so selection changes only while editing.
        if (adapter.editMode) {
            TicketRecord entry = this.entry;
            entry.selected = !entry.selected;
            this.icon.setSelected(entry.selected);
            String content = entry.issue;
            Iterator iterator = adapter.items.iterator();
            FilterOption filterOption = null;
            // Starts true and stays true only if the scan finds no unselected matching row; for
            // example, with rows A selected and B unselected under issue X, the scan stops at B
            // and the header is cleared.
            boolean allSelected = true;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The header is the FilterOption whose extra equals this record's issue.
                if ((next instanceof FilterOption) && ((FilterOption) next).extra.equals(content)) {
                    filterOption = (FilterOption) next;
                } else if ((next instanceof TicketRecord)) {
                    TicketRecord ticketRecord2 = (TicketRecord) next;
                    // Only ticket rows that are not long-term count here, and the first unselected
                    // one ends the scan.
                    if (ticketRecord2.issue.equals(content) && ticketRecord2.drawRow == 0 && ticketRecord2.longTerm == 0 && !ticketRecord2.selected) {
                        allSelected = false;
                        break;
                    }
                }
            }
            // Without a matching header only the icon changes; with one, the whole list is
            // refreshed so the header's check redraws.
            if (filterOption != null) {
                filterOption.selected = allSelected;
                adapter.notifyDataSetChanged();
            }
            MultiModeCallback multiModeCallback = adapter.listener;
            if (multiModeCallback != null) {
                View itemView = this.itemHolder.itemView;
                multiModeCallback.showOperationDialog(true, 0, entry);
            }
        }
    }
}
