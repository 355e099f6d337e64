/*
 * Iterable over two stored objects whose iteration style is picked by kind: 0 gives a
 * PairIterator, any other value a SequenceIterator, each created fresh from this object per call.
 */
package unnamed;

import java.util.Iterator;

public final class KindedIterable implements ItemSequence {
    public final byte kind;
    public final Object first;
    public final Object second;

    public KindedIterable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new PairIterator(this);
            default:
                return new SequenceIterator(this);
        }
    }
}
