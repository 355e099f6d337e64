package unnamed;

/**
 * Holds an ObjectBuffer of pending items; update aborts through Logger2 when the buffer reports
 * any item, and otherwise nulls its slots up to count and resets count and the garbage flag.
 */
public class BufferedTask extends MapHolder2 {
   public final ObjectBuffer pendingItems = new ObjectBuffer();

   @Override
   public final void update() {
      ObjectBuffer pendingItems = this.pendingItems;
      if (pendingItems.size() > 0) {
         // getClass throws NullPointerException if the first value is null.
         pendingItems.valueAt(0).getClass();
         Logger2.abort();
         return;
      }

      int count = pendingItems.count;
      Object[] values = pendingItems.values;

      for (int i = 0; i < count; i++) {
         values[i] = null;
      }

      pendingItems.count = 0;
      pendingItems.garbage = false;
   }
}
