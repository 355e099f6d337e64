/*
 * Read-only iterator over the source iterable's collection, taking the underlying iterator once at
 * construction and passing each element through the converter lazily, one call per next; remove
 * always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator<Object>, RecyclableIterable {
    public final SwitchingIterable source;
    public final Iterator iterator;

    public MappingIterator(SwitchingIterable iterable) {
        this.source = iterable;
        this.iterator = iterable.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Object item = this.iterator.next();
        return this.source.converter.invoke(item);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
