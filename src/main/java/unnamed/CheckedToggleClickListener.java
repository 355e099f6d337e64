/*
 * Toggles a filter option while the adapter is in edit mode, mirrors the new state onto matching
 * ticket records, and then notifies the adapter's listener.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class CheckedToggleClickListener implements View.OnClickListener {
    public final CategoryViewHolder data;
    public final FilterOption item;
    public final MyNumsAdapter group;

    public CheckedToggleClickListener(MyNumsAdapter adapter, FilterOption categoryItem,
                               CategoryViewHolder categoryViewHolder, int position) {
        group = adapter;
        item = categoryItem;
        data = categoryViewHolder;
    }

    @Override
    public void onClick(View view) {
        List list = group.items;
        // Outside edit mode a click changes nothing and no dialog is shown.
        if (!group.editMode) {
            return;
        }
        item.selected = (!item.selected);
        for (int i = 0; i < list.size(); i++) {
            Object element = list.get(i);
            if ((element != null) && ((element instanceof TicketRecord))) {
                TicketRecord ticketRecord = (TicketRecord) element;
                // Only records with longTerm and drawRow both zero and an issue equal to the
                // option's extra take the flag. Null entries and entries that are not TicketRecord
                // are skipped. Because issue is dereferenced, records that reach this test must
                // have a non-null issue.
                if ((ticketRecord.longTerm == 0) && (ticketRecord.issue.equals(item.extra)) && (ticketRecord.drawRow == 0)) {
                    ticketRecord.selected = item.selected;
                }
            }
        }
        if (group.listener != null) {
            View rootView = data.rootView;

            group.listener.showOperationDialog(true, 0, item);
        }
    }
}
