package unnamed;

/**
 * Pairs an index with its callback; both are fixed at construction.
 */
public final class IndexedItem {
   public final int index;
   public final ResultCallback2 callback;

   public IndexedItem(int index, ResultCallback2 callback) {
      this.index = index;
      this.callback = callback;
   }
}
