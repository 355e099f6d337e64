/*
 * Records the left and top of a recycler view holder's item view, relative to its parent.
 */
package unnamed;

import android.view.View;

public final class ItemPosition {
    public int left;
    public int top;

    public final void record(androidx.recyclerview.widget.w holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
