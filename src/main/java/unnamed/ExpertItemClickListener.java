/*
 * Reports a row click to the adapter's SelectionCallback, passing the position captured when the
 * listener was created, and does nothing when no callback is set.
 */
package unnamed;

import android.view.View;

public final class ExpertItemClickListener implements View.OnClickListener {
    public final MyListAdapter host;
    public final CategoryViewHolder item;
    public final int position;

    public ExpertItemClickListener(MyListAdapter host, CategoryViewHolder item, int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MyListAdapter host = this.host;
        SelectionCallback selectionCallback = host.listener;
        if (selectionCallback != null) {
            View itemView = this.item.itemView;
            // The position is fixed at construction, so a new listener is needed whenever the row
            // is bound to another position.
            selectionCallback.onIndexSelected(this.position);
        }
    }
}
