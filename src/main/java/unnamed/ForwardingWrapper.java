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
        int fromIndex = storeIndex(fragment, from);
        int toIndex = storeIndex(fragment, to);
        if (fromIndex >= 0 && toIndex >= 0) {
            store.items.add(toIndex, store.items.remove(fromIndex));
            store.save();
        }
    }

    /**
     * The stored index of the key shown at a list position: the list shows only the followed keys
     * whose draw is loaded (LotteryCache.entries), so a key without one is skipped; -1 if none.
     */
    public static int storeIndex(CustomAttentionFragment fragment, int position) {
        java.util.ArrayList<String> keys = fragment.attentionStore.items;
        for (int i = 0; i < keys.size(); i++) {
            com.pelmebex.common.lotteryopen.LotteryItem item = (com.pelmebex.common.lotteryopen.LotteryItem) LotteryCache.entries.get(keys.get(i));
            if (item != null && item.firstResult != null && item.firstResult.config != null && position-- == 0) {
                return i;
            }
        }
        return -1;
    }
}
