/*
 * Click listener that, for the delete button, removes each TicketRecord in its list through the
 * fragment's dbManager and then has the fragment reload its numbers.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.R$id;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteMyNumsListener implements View.OnClickListener {
    public final LotteryInfoFragment fragment;
    public final ArrayList items;

    public DeleteMyNumsListener(LotteryInfoFragment myNumsListFragment, ArrayList items) {
        this.fragment = myNumsListFragment;
        this.items = items;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks from any other view are ignored.
        if (view.getId() != R$id.btn_delete) {
            return;
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            TicketRecord order = (TicketRecord) it.next();
            this.fragment.dbManager.deleteRecord(order);
        }
        // Reload runs once after all deletions, even when the list was empty.
        this.fragment.reloadNumbers();
    }
}
