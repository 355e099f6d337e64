/*
 * Set view over a BaseAssetFetcher map, chosen by kind: kind 0 behaves as the entry set, and any
 * other kind as the key set. Each read goes straight to the map through getSize, indexOfKey and
 * getAt(index, column), where column 0 is the key and column 1 the value. The entry view supports
 * contains, containsAll, addAll and clear, and throws UnsupportedOperationException for add,
 * remove, both toArray forms, retainAll and removeAll. The key view supports removal, retainAll,
 * toArray and clear, and throws for add and addAll.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapCollectionView implements Set {

    public final BaseAssetFetcher map;

    /**
     * 0 selects entry-set behaviour; any other value selects key-set behaviour.
     */
    public final byte kind;

    public MapCollectionView(BaseAssetFetcher map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return this.map.getSize();
            default:
                return map.getSize();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return this.map.getSize() == 0;
            default:
                return map.getSize() == 0;
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (kind) {
            case 0: {
                // An entry matches only when its key is present and the stored value equals its
                // value, with null matching null. For example, {a=1} contains a=1 but not a=2 or
                // b=1.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    int index = map.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        Object value = map.getAt(index, 1);
                        Object expected = entry.getValue();
                        return value == expected || value != null && value.equals(expected);
                    }
                }
                return false;
            }
            default:
                // For the key view, membership is a key lookup.
                return map.indexOfKey(o) >= 0;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MapIterator(map);
            default:
                return new IndexedIterator(map, 0);
        }
    }

    @Override
    public final Object[] toArray() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default: {
                // Copies the keys, in index order, into a new array sized to the map.
                int size = map.getSize();
                Object[] array = new Object[size];

                for (int i = 0; i < size; ++i) {
                    array[i] = map.getAt(i, 0);
                }

                return array;
            }
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return map.toArrayHelper(0, array);
        }
    }

    @Override
    public final boolean add(Object o) {
        switch (kind) {
            case 0: {
                // The cast runs before the throw, so an argument that is not an entry fails with
                // ClassCastException instead.
                Map.Entry entry = (Map.Entry) o;
                throw new UnsupportedOperationException();
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean remove(Object o) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default: {
                // Removes by index after a key lookup and returns false when the key is absent.
                int index = map.indexOfKey(o);
                if (index >= 0) {
                    map.removeAt(index);
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (kind) {
            case 0: {
                for (Object o : collection) {
                    if (!this.contains(o)) {
                        return false;
                    }
                }
                return true;
            }
            default: {
                // Key tests for containsAll go through the Map form of the backing store.
                Map backing = map.getMap();
                for (Object o : collection) {
                    if (!backing.containsKey(o)) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (kind) {
            case 0: {
                // Reports a change only when the size grew. Putting a=2 into {a=1} replaces the
                // value but returns false.
                int sizeBefore = map.getSize();
                for (Map.Entry entry : (Collection<Map.Entry>) collection) {
                    map.put(entry.getKey(), entry.getValue());
                }
                return sizeBefore != map.getSize();
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Retention is delegated to BaseAssetFetcher over the Map form.
                return BaseAssetFetcher.retainAll(map.getMap(), collection);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default: {
                Map backing = map.getMap();
                // A change is found by comparing sizes before and after. Removing {a, z} from {a,
                // b} leaves 1 key and returns true.
                int sizeBefore = backing.size();
                for (Object o : collection) {
                    backing.remove(o);
                }
                return sizeBefore != backing.size();
            }
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                this.map.clear();
                break;
            default:
                map.clear();
        }
    }

    @Override
    public final boolean equals(Object o) {
        switch (kind) {
            case 0:
                return BaseAssetFetcher.setEquals(this, o);
            default:
                return BaseAssetFetcher.setEquals(this, o);
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0: {
                int result = 0;

                // Each entry adds its key hash XOR its value hash, with null counting as 0, in
                // line with the Map.Entry and Set hash rules. Summing makes the result independent
                // of order.
                for (int i = map.getSize() - 1; i >= 0; --i) {
                    Object key = map.getAt(i, 0);
                    Object value = map.getAt(i, 1);
                    result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
                }

                return result;
            }
            default: {
                int result = 0;

                // The key view's hash is the sum of the key hashes, as Set.hashCode requires.
                for (int i = map.getSize() - 1; i >= 0; --i) {
                    Object key = map.getAt(i, 0);
                    result += key == null ? 0 : key.hashCode();
                }

                return result;
            }
        }
    }
}
