/*
 * Single-use iterable wrapper: the first iterator call takes the source out and delegates to it,
 * and every later call reports an illegal state instead.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class LazySequence implements KindedIterable {

    public final AtomicReference source;

    public LazySequence(final SequenceSource source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet clears the slot atomically, so even with concurrent callers only one of them
        // receives the source.
        KindedIterable andSet = (KindedIterable) this.source.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        HttpClientFactory.throwIllegalStateMessage("This sequence can be consumed only once.");
        return null;
    }
}
