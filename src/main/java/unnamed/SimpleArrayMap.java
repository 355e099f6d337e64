/*
 * A Map built on BaseArrayMap storage. entrySet, keySet and values each create, on first use, one
 * MapCollectionAdapter for this map and cache their view inside it, so repeated calls return the
 * same object. putAll reserves room once and then stores each entry with put.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SimpleArrayMap extends BaseArrayMap implements Map {
    /**
     * Null until the first view is requested, after which the entry, key and values views all
     * share it.
     */
    public MapCollectionAdapter collections;

    public SimpleArrayMap() {
    }

    public SimpleArrayMap(BaseArrayMap map) {
        super(map);
    }

    @Override
    public final Set entrySet() {
        MapCollectionAdapter collections = this.collections;
        if (collections == null) {
            collections = new MapCollectionAdapter(this, (byte) 0);
            this.collections = collections;
        }
        MapCollectionView entries = (MapCollectionView) collections.entries;
        // The entry view uses mode 0 and the key view mode 1. Both are MapCollectionView
        // instances, cached in separate adapter fields.
        if (entries == null) {
            entries = new MapCollectionView(collections, (byte) 0);
            collections.entries = entries;
        }
        return entries;
    }

    @Override
    public final Set keySet() {
        MapCollectionAdapter collections = this.collections;
        if (collections == null) {
            collections = new MapCollectionAdapter(this, (byte) 0);
            this.collections = collections;
        }
        MapCollectionView keys = (MapCollectionView) collections.keys;
        if (keys == null) {
            keys = new MapCollectionView(collections, (byte) 1);
            collections.keys = keys;
        }
        return keys;
    }

    @Override
    public final void putAll(Map map) {
        int i = this.size;
        // Requests capacity for both sizes added together, counting keys that may already be
        // present. For example, 3 entries plus a 5-entry map asks for 8.
        ensureCapacity(map.size() + i);
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        MapCollectionAdapter collections = this.collections;
        if (collections == null) {
            collections = new MapCollectionAdapter(this, (byte) 0);
            this.collections = collections;
        }
        ValuesView values = (ValuesView) collections.values;
        if (values == null) {
            values = new ValuesView(collections);
            collections.values = values;
        }
        return values;
    }
}
