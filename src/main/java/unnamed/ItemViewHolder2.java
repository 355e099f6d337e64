package unnamed;

import android.view.View;

/**
 * Adds no fields or behaviour beyond passing the item view to its superclass.
 */
public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public ItemViewHolder2(View itemView) {
        super(itemView);
    }
}
