/*
 * Read-only iterator with two modes chosen by the constructor: it walks an object array by index,
 * or it wraps an iterator from a nested sequence and pairs each item with its zero-based position.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator, RecyclableIterable {
   public int index;
   // 0 = iterates an array, 1 = wraps an iterator and yields indexed entries
   public final byte kind;
   public final Object source;

   public IndexedIterator(IterableSequence sequence) {
      this.kind = (byte)1;
      // Unwraps the sequence's source twice to reach the underlying Iterable.
      this.source = ((Iterable)((IterableSequence)sequence.source).source).iterator();
   }

   public IndexedIterator(Object[] items) {
      this.kind = (byte)0;
      this.source = items;
   }

   @Override
   public final boolean hasNext() {
      byte kind = this.kind;
      Object source = this.source;
      if(kind != 0) {
         return ((Iterator)source).hasNext();
      } else {
         return this.index < ((Object[])source).length;
      }
   }

   @Override
   public final Object next() {
      byte kind = this.kind;
      Object source = this.source;
      switch(kind) {
      case 0:
         try {
            // On running past the end, the index is stepped back, so hasNext stays false and later
            // calls fail the same way.
            return ((Object[])source)[this.index++];
         } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            String message = e.getMessage();
            throw new NoSuchElementException(message);
         }
      default: {
         int position = this.index;
         this.index = position + 1;
         // The position turns negative only after the int counter overflows, which is reported
         // instead of yielding a wrong index.
         if(position < 0) {
            CollectionChecks.throwIndexOverflow();
            throw null;
         }
         Object item = ((Iterator)source).next();
         // Example: the third item yields an entry with position 2.
         return new IndexedEntry(position, item);
      }
      }
   }

   @Override
   public final void remove() {
      byte kind = this.kind;
      if(kind != 0) {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      } else {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
