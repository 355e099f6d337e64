/*
 * Holds a source, a key selector and a predicate; each iterator() call returns a new gu built over
 * this object.
 */
package unnamed;

import java.util.Iterator;

public final class CombinedIterable implements q31 {
    public final q31 source;
    public final xx keySelector;
    public final t31 predicate;

    public CombinedIterable(q31 source, xx keySelector, t31 predicate) {
        this.source = source;
        this.keySelector = keySelector;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new gu(this);
    }
}
