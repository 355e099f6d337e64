/*
 * Handles the confirm button of a save-to-notes panel. It scans the adapter's items for ticket
 * records that match the panel item's issue. It then hands them, with the adapter's context and
 * trend code, to LotteryDialogs.submitLotteryNote.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SaveToNotesConfirmListener implements View.OnClickListener {

    public final SaveToNotesClickListener panel;

    public SaveToNotesConfirmListener(SaveToNotesClickListener panel) {
        this.panel = panel;
    }

    /**
     * Collects TicketRecords whose issue equals the item's extra and whose drawRow and longTerm are
     * both 0. It submits even when none match.
     */
    @Override
    public void onClick(View v) {
        FilterOption item;
        List<Object> selected = new ArrayList<>();
        SaveToNotesClickListener panel = this.panel;
        String content = (item = panel.item).extra;
        MyNumsAdapter owner = panel.owner;
        List<Object> itemList = owner.items;

        TicketRecord record;

        if (itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                Object obj = itemList.get(i);

                // Entries of other types are skipped. A null item.extra makes equals throw
                // NullPointerException.
                if (obj instanceof TicketRecord && content
                        .equals((record =
                                (TicketRecord) obj
                        )
                        .issue) && record.drawRow == 0 && record.longTerm == 0) {
                    selected.add(record);
                }
            }
        }

        // item.extra serves both as the filter and as the issue handed to the dialog.
        LotteryDialogs.submitLotteryNote(owner.context, false, owner.trendInfo.code, item.extra, (ArrayList) selected);
    }

}
