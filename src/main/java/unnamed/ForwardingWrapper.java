package unnamed;

import com.pelmebex.core.view.dragsortlistview.DragSortListView;

/**
 * A lottery dragged to another place of the custom attention list: the shown name and the stored
 * key move together, and the new order is saved.
 */
public final class ForwardingWrapper implements DragSortListView.DropListener {
   public final CustomAttentionFragment source;

   public ForwardingWrapper(CustomAttentionFragment source) {
      super();
      this.source = source;
   }

    @Override
    public void drop(int from, int to) {
        if (from == to) {
            return;
        }
        CustomAttentionFragment fragment = this.source;
        Object name = fragment.adapter.getItem(from);
        fragment.adapter.remove(name);
        fragment.adapter.insert(name, to);
        ColorList store = fragment.attentionStore;
        if (from < store.items.size() && to < store.items.size()) {
            store.items.add(to, store.items.remove(from));
            store.save();
        }
    }
}
