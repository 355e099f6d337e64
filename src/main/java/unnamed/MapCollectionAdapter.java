/*
 * Adapts either an m6 (kind 0) or a SimpleArraySet (any other kind) to the BaseAssetFetcher
 * operations, casting source on every call. Index reads, lookups, insertion, removal and clearing
 * work for both. toMap and setValueAt work only for kind 0 and throw UnsupportedOperationException
 * otherwise. For the set, key and value lookups run the same search, and valueAt ignores its
 * second argument.
 */
package unnamed;

import java.util.Map;

public final class MapCollectionAdapter extends BaseAssetFetcher {
    public final Object source;
    /**
     * Chooses the type source is cast to: 0 means m6, and any other value means SimpleArraySet.
     */
    public final byte kind;

    public MapCollectionAdapter(Object source, byte kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void clear2() {
        switch (kind) {
            case 0: {
                ((m6) this.source).clear();
                break;
            }
            default: {
                ((SimpleArraySet) this.source).clear();
            }
        }
    }

    @Override
    public final Object valueAt(int index, int value) {
        switch (kind) {
            case 0: {
                // Value 0 reads the slot at 2*index, and value 1 reads the slot after it, which
                // setValueAt treats as the value. For example, index 3 with value 1 reads
                // array[7].
                return ((m6) this.source).array[(index << 1) + value];
            }
            default: {
                return ((SimpleArraySet) this.source).values[index];
            }
        }
    }

    @Override
    public final Map toMap() {
        switch (kind) {
            case 0: {
                return (m6) this.source;
            }
            default: {
                throw new UnsupportedOperationException("not a map");
            }
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0: {
                return ((m6) this.source).size;
            }
            default: {
                return ((SimpleArraySet) this.source).size;
            }
        }
    }

    @Override
    public final int indexOf(Object v) {
        switch (kind) {
            case 0: {
                return ((m6) this.source).indexOf(v);
            }
            default: {
                // Null has its own lookup; any other object is searched by its hashCode together
                // with the object itself.
                if (v == null) {
                    return ((SimpleArraySet) this.source).indexOfNull();
                } else {
                    return ((SimpleArraySet) this.source).indexOf(v.hashCode(), v);
                }
            }
        }
    }

    @Override
    public final int keyIndexOf(Object key) {
        switch (kind) {
            case 0: {
                return ((m6) this.source).keyIndexOf(key);
            }
            default: {
                if (key == null) {
                    return ((SimpleArraySet) this.source).indexOfNull();
                } else {
                    return ((SimpleArraySet) this.source).indexOf(key.hashCode(), key);
                }
            }
        }
    }

    @Override
    public final void put3(Object key, Object value) {
        switch (kind) {
            case 0: {
                ((m6) this.source).put(key, value);
                break;
            }
            // The set stores only key, and value is dropped.
            default: {
                ((SimpleArraySet) this.source).add(key);
            }
        }
    }

    @Override
    public final void removeAt(int value) {
        switch (kind) {
            case 0: {
                ((m6) this.source).removeAt(value);
                break;
            }
            default: {
                ((SimpleArraySet) this.source).removeAt(value);
            }
        }
    }

    @Override
    public final Object setValueAt(int index, Object obj) {
        switch (kind) {
            case 0: {
                BaseArrayMap simpleMap = (m6) this.source;
                // Writes the odd slot that follows the key; for example, index 2 replaces
                // array[5], and the value it held is returned.
                int offset = (index << 1) + 1;
                Object old = simpleMap.array[offset];
                simpleMap.array[offset] = obj;
                return old;
            }
            default: {
                throw new UnsupportedOperationException("not a map");
            }
        }
    }
}
