package unnamed;

import android.view.View;

/**
 * The operation icon of a saved ticket row: opens the ticket's action dialog through the
 * adapter's MultiModeCallback.
 */
public final class OperationClickListener implements View.OnClickListener {
    public final MyNumsAdapter adapter;
    public final TicketRecord record;
    public final CategoryViewHolder holder;
    public final int position;

    public OperationClickListener(MyNumsAdapter adapter, TicketRecord record, CategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.record = record;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.showOperationDialog(false, v.getId(), record);
    }
}
