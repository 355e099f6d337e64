/*
 * Keeps entries in a chain from head to tail with a running size, and hands out AscendingIterator
 * objects that walk it from head to tail. Every iterator() call records the new iterator in
 * iteratorRegistry, a WeakHashMap, so an iterator stays listed only while something else still
 * holds it. equals, hashCode and toString each walk the entries through iterator(), so they
 * register iterators too.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public final WeakHashMap iteratorRegistry = new WeakHashMap();
    public ListNode head;
    public int size = 0;
    public ListNode tail;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }

        SafeIterableMap that = (SafeIterableMap) obj;
        // Sizes are compared first so maps of different length fail without a walk; entries are
        // then compared pairwise in order, so the same entries in another order are unequal.
        if (this.size != that.size) {
            return false;
        }
        Iterator iterator1 = iterator();
        Iterator iterator2 = that.iterator();
        while (((AscendingIterator) iterator1).hasNext() && ((AscendingIterator) iterator2).hasNext()) {
            Map.Entry next1 = (Map.Entry) ((AscendingIterator) iterator1).next();
            Object next2 = ((AscendingIterator) iterator2).next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))){
                return false;
            }
        }
        // Both walks must end together for the maps to count as equal.
        return !((AscendingIterator) iterator1).hasNext() && !((AscendingIterator) iterator2).hasNext();
    }

   @Override
   public final int hashCode() {
      int hashCode = 0;
      Iterator it = iterator();
      while (((AscendingIterator) it).hasNext()) {
         // Entry hashes are summed, so the result does not depend on order and an empty map gives
         // 0.
         hashCode += ((Map.Entry) ((AscendingIterator) it).next()).hashCode();
      }
      return hashCode;
   }

   @Override
   public final Iterator iterator() {
      AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail, (byte) 0);
      this.iteratorRegistry.put(ascendingIterator, Boolean.FALSE);
      return ascendingIterator;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("[");
      Iterator it = iterator();
      while (true) {
         AscendingIterator ascendingIterator = (AscendingIterator) it;
         if (ascendingIterator.hasNext()) {
            sb.append(((Map.Entry) ascendingIterator.next()).toString());
            if (ascendingIterator.hasNext()) {
               sb.append(", ");
            }
         } else {
            sb.append("]");
            return sb.toString();
         }
      }
   }
}
