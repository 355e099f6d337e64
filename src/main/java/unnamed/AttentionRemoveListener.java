package unnamed;

import com.pelmebex.core.view.dragsortlistview.DragSortListView;

/**
 * A lottery removed from the custom attention list: its shown name and its stored key go, and
 * the list is saved.
 */
public final class AttentionRemoveListener implements DragSortListView.RemoveListener {
    public final CustomAttentionFragment fragment;

    public AttentionRemoveListener(CustomAttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void remove(int which) {
        CustomAttentionFragment fragment = this.fragment;
        fragment.adapter.remove(fragment.adapter.getItem(which));
        fragment.attentionStore.remove(which);
    }
}
