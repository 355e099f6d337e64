/*
 * Pairs a floating action button with a tag key. Equality and hashing use only the key, so two
 * instances with different buttons but equal keys count as one in hash-based collections.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabKey {
    public FabKey(FloatingActionButton fab, TagKey key) {
        this.fab = fab;
        this.key = key;
    }

    public final TagKey key;
    public final FloatingActionButton fab;

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FabKey) {
            return ((FabKey) o).key.equals(key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
