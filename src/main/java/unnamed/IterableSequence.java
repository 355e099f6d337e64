/*
 * ItemSequence over an arbitrary source object. Kind 0 treats the source as an Iterable and
 * returns that Iterable's iterator. Any other kind returns an IndexedIterator built on this
 * sequence.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSequence implements ItemSequence {

   public final byte kind;
   public final Object source;

   @Override
   public final Iterator iterator() {
      Iterator iterator;
      switch(this.kind) {
      case 0:
         // The cast throws ClassCastException when a kind-0 source is not an Iterable.
         iterator = ((Iterable)this.source).iterator();
         break;
      default:
         iterator = new IndexedIterator(this);
      }

      return iterator;
   }

   public IterableSequence(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }
}
