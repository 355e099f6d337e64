/*
 * Lazily walks the source's items, yielding only those for which the source's converter returns
 * true. hasNext and next run advance only when no lookahead is pending, so calling hasNext
 * repeatedly never skips an item. next then hands over the stored item and resets the state, so
 * the following call looks ahead again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator<T> implements Iterator<T>, RecyclableIterable {
    private static final int HALT = 0;
    private static final int CANCEL = -1;
    private static final int RUNNING = 1;

    /**
     * -1 for unknown, 0 for done, 1 for found
     */
    public int state = CANCEL;

    public T nextItem;
    public final Iterator<T> iterator;
    public final SwitchingIterable<T> source;

    public FilteringIterator(SwitchingIterable<T> source) {
        this.source = source;
        this.iterator = source.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        if (state == CANCEL) {
            advance();
        }
        return state == RUNNING;
    }

    @Override
    public final T next() {
        if (state == CANCEL) {
            advance();
        }
        if (state == HALT) {
            throw new NoSuchElementException();
        }
        T result = nextItem;
        nextItem = null;
        state = CANCEL;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Pulls from the underlying iterator until the converter accepts an item; for 1, 2, 3 with an
     * odd test it stores 1, on the next call skips 2 and stores 3, then ends at HALT.
     */
    public final void advance() {
        while (iterator.hasNext()) {
            T item = iterator.next();
            Boolean result = (Boolean) source.converter.invoke(item);
            if (result) {
                nextItem = item;
                state = RUNNING;
                return;
            }
        }
        state = HALT;
    }
}
