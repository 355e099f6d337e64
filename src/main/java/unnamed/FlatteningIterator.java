/*
 * Lazily walks every element of the iterators derived from source.source. Each source element
 * passes through keySelector and then predicate, and the result is used as an Iterator. Empty
 * iterators are skipped. state caches the answer from advance, so repeated hasNext calls pull no
 * extra source elements.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// state: 0 = not yet computed, 1 = next element ready, 2 = exhausted.
public final class FlatteningIterator implements Iterator, RecyclableIterable {
    public final Iterator sourceIterator;
    public Iterator current;
    public final CombinedIterable source;
    public byte state;

    @Override
    public final Object next() {
        if (state == 2) {
            throw new NoSuchElementException();
        } else {
            if (state == 0) {
                if (!advance()) {
                    throw new NoSuchElementException();
                }
            }
            // Resetting to 0 makes the next call check current again before using it.
            state = 0;
            return current.next();
        }
    }

    @Override
    public final boolean hasNext() {
        if (state == 1) {
            return true;
        }
        if (state == 2) {
            return false;
        }
        return advance();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean advance() {
        Iterator iterator = current;
        // current is kept while it still has elements; otherwise source elements are mapped until
        // a non-empty iterator turns up.
        if (iterator == null || !iterator.hasNext()) {
            while (sourceIterator.hasNext()) {
                Iterator nextIterator = (Iterator) source.predicate.invoke(source.keySelector.invoke(sourceIterator.next()));
                if (nextIterator.hasNext()) {
                    current = nextIterator;
                    state = 1;
                    return true;
                }
            }
            // Once exhausted, later calls return false or throw without touching the source.
            state = 2;
            current = null;
            return false;
        }
        state = 1;
        return true;
    }

    public FlatteningIterator(CombinedIterable combinedIterable) {
        this.source = combinedIterable;
        this.sourceIterator = this.source.source.iterator();
    }
}
