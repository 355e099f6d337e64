/*
 * Iterates a generated sequence. The generator's first provider yields the seed, and its second
 * step maps each item to the next one, with null ending the sequence. Items are computed lazily,
 * only when hasNext or next finds none ready.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SequenceIterator implements Iterator, RecyclableIterable {
    public Object current;
    // -2: not started, -1: next item must be computed, 0: finished, 1: item ready
    public int state;
    public final KindedIterable generator;

    public SequenceIterator(KindedIterable generator) {
        this.generator = generator;
        this.state = -2;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            this.computeNext();
        }

        return this.state == 1;
    }

    public final void computeNext() {
        Object next;
        if (this.state == -2) {
            next = ((Provider) this.generator.first).invoke();
        } else {
            next = ((SequenceStep) this.generator.second).invoke(this.current);
        }
        this.current = next;
        // A null result finishes the sequence; for example, a seed a followed by b and then null
        // yields exactly a and b.
        this.state = this.current != null ? 1 : 0;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            this.computeNext();
        }

        if (this.state == 0) {
            throw new NoSuchElementException();
        } else {
            Object result = this.current;
            // Setting -1 makes the next call compute the successor from the item just returned.
            this.state = -1;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
