/*
 * Removes a RecyclerView child by index. If a view exists there, it first dispatches its detach
 * and clears its animation; the index is then removed either way.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerChildRemover implements ChildViewCallback, ViewRemovalCallback {
    public final RecyclerView recyclerView;

    public RecyclerChildRemover(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void removeChildAt(int i) {
        RecyclerView recyclerView = this.recyclerView;
        View view = recyclerView.getChildAt(i);
        if (view != null) {
            recyclerView.dispatchChildDetached(view);
            view.clearAnimation();
        }

        recyclerView.removeViewAt(i);
    }
}
