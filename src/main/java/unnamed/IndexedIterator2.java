/*
 * Iterates a BaseAssetFetcher by position. Each entry is fetched with getEntry(index, 1 or 0
 * according to the reverse flag), and remove goes through removeAt.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator2
implements Iterator {
    public boolean canRemove;
    public int index;
    public final BaseAssetFetcher list;
    public final boolean reverse;
    /**
     * Read once at construction and lowered only by remove.
     */
    public int size;

    public IndexedIterator2(BaseAssetFetcher baseAssetFetcher, int n) {
        this.list = baseAssetFetcher;
        this.canRemove = false;
        this.reverse = n != 0;
        this.size = baseAssetFetcher.getSize();
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.size) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            int n = this.index;
            BaseAssetFetcher baseAssetFetcher = this.list;
            boolean bl = this.reverse;
            Object object = baseAssetFetcher.getEntry(n, bl ? 1 : 0);
            ++this.index;
            this.canRemove = true;
            return object;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        // Allowed once per next. For example, after next returned the entry at index 1, index is
        // 2; remove sets it back to 1, drops size by one and removes slot 1, so the next call
        // reads the entry that moved into slot 1.
        if (this.canRemove) {
            int n = this.index - 1;
            this.index = n;
            this.size = this.size - 1;
            this.canRemove = false;
            this.list.removeAt(n);
            return;
        }
        throw new IllegalStateException();
    }
}
