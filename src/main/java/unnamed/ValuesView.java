/*
 * Presents the values of a BaseAssetFetcher as a Collection backed by it. Reads and removals go
 * straight to the map, so changes show on both sides, while add and addAll throw
 * UnsupportedOperationException. Lookups use indexOfValue, and the loops read each value with
 * getEntry(i, 1); iterator and toArray pass the same 1.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValuesView implements Collection {

    public final BaseAssetFetcher map;

    public ValuesView(BaseAssetFetcher map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object next : collection) {
            if (!contains(next)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        if (this.map.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator2(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removes one entry, at the index that indexOfValue reports, and returns false when that
        // index is negative.
        BaseAssetFetcher map = this.map;
        int index = map.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean changed = false;
        BaseAssetFetcher map = this.map;
        int size = map.size();
        // After removeAt(i), i and size step back, so the same index is tested again with the
        // entry that now sits there. Example: for values [a, b, c] and {a, b}, i=0 removes a, i=0
        // again removes b, and c is kept.
        for (int i = 0; i < size; ++i) {
            if (collection.contains(map.getEntry(i, 1))) {
                map.removeAt(i);
                --i;
                --size;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean changed = false;
        BaseAssetFetcher map = this.map;
        int size = map.size();
        for (int i = 0; i < size; ++i) {
            // Same stepping back as removeAll, with the test inverted.
            if (!collection.contains(map.getEntry(i, 1))) {
                map.removeAt(i);
                --i;
                --size;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        BaseAssetFetcher map = this.map;
        int size = map.size();
        Object[] values = new Object[size];
        for (int i = 0; i < size; ++i) {
            values[i] = map.getEntry(i, 1);
        }
        return values;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return this.map.toArray(1, objArr);
    }
}
