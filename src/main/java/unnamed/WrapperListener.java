package unnamed;

import com.pelmebex.core.view.dragsortlistview.DragSortListView;

/**
 * A lottery removed from the custom attention list: its shown name and its stored key go, and
 * the list is saved.
 */
public final class WrapperListener implements DragSortListView.RemoveListener {
    public WrapperListener(CustomAttentionFragment owner) {
        this.owner = owner;
    }

    public final CustomAttentionFragment owner;

    @Override
    public void remove(int which) {
        CustomAttentionFragment fragment = this.owner;
        int index = ForwardingWrapper.storeIndex(fragment, which);
        fragment.adapter.remove(fragment.adapter.getItem(which));
        fragment.attentionStore.remove(index);
    }
}
