/*
 * Immutable pair of an int index and the RequestCallback it belongs to.
 */
package unnamed;

public final class IndexedItem {
   public final int index;
   public final RequestCallback callback;

   public IndexedItem(int index, RequestCallback callback) {
      this.index = index;
      this.callback = callback;
   }
}
