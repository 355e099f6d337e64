/*
 * A live Set view over a BalancedTreeMap: mode 0 presents the map's entries and any other mode
 * presents its keys. No elements are stored here; clear, size, contains, remove and iteration all
 * go straight to the map, so a change through the view changes the map, and a change to the map
 * shows in the view.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {

    /**
     * 0 for the entry view, anything else for the key view.
     */
    public final byte mode;

    public final BalancedTreeMap map;

    public MapViewSet(BalancedTreeMap balancedTreeMap, byte mode) {
        this.mode = mode;
        this.map = balancedTreeMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        TreeNode node;
        boolean z = false;
        switch (this.mode) {
            case 0:
                // an entry is contained only if both its key and its value match
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // Null keys are never looked up and count as absent, and a ClassCastException
                    // from find is also treated as absent.
                    if (key == null) {
                        node = null;
                    } else {
                        try {
                            node = this.map.find(key, false);
                        } catch (ClassCastException ignored) {
                            node = null;
                        }
                    }
                    if (node != null) {
                        Object nodeValue = node.value;
                        Object value = entry.getValue();
                        // Values match by identity first, then by equals on the stored value, so a
                        // null stored value matches only a null entry value.
                        if (nodeValue != value) {
                            if (nodeValue == null || !nodeValue.equals(value)) {
                                node = null;
                            }
                        }
                        if (node != null) {
                            z = true;
                        }
                    }
                }
                return z;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // Any non-zero view mode maps to iterator mode 1.
                return new EntryIterator(this.map, (byte) 0);
            default:
                return new EntryIterator(this.map, (byte) 1);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        TreeNode node;
        switch (this.mode) {
            case 0:
                // Removes only when key and value both match, using the same lookup and comparison
                // as contains; true means the map changed.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    if (key == null) {
                        node = null;
                    } else {
                        try {
                            node = this.map.find(key, false);
                        } catch (ClassCastException ignored) {
                            node = null;
                        }
                    }
                    if (node != null) {
                        Object nodeValue = node.value;
                        Object value = entry.getValue();
                        if (nodeValue != value) {
                            if (nodeValue == null || !nodeValue.equals(value)) {
                                node = null;
                            }
                        }
                        if (node != null) {
                            this.map.removeInternal(node, true);
                            return true;
                        }
                    }
                }
                return false;
            default:
                // In the key view a null key, or one whose lookup throws ClassCastException,
                // removes nothing and returns false.
                node = null;
                if (obj != null) {
                    try {
                        node = this.map.find(obj, false);
                    } catch (ClassCastException ignored) {
                    }
                }
                if (node != null) {
                    this.map.removeInternal(node, true);
                }
                return node != null;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
