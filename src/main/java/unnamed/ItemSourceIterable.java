/*
 * Adapts a KindedIterable to Iterable, handing out a new PairIterator over the source on every
 * iterator() call.
 */
package unnamed;

import java.util.Iterator;

public final class ItemSourceIterable implements java.lang.Iterable, RecyclableIterable {

    public final KindedIterable source;

    public ItemSourceIterable(KindedIterable source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new PairIterator(source);
    }
}
