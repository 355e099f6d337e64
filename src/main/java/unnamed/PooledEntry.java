/*
 * Reusable record of a position plus head and tail holder infos. obtain takes one from a shared
 * pool built with 20, or makes a new one when the pool gives none.
 */
package unnamed;

public final class PooledEntry {
    public static final ObjectPool POOL = new ObjectPool(20);
    public ItemHolderInfo head;
    public int position;
    public ItemHolderInfo tail;

    public static PooledEntry obtain() {
        PooledEntry pooledEntry = (PooledEntry) POOL.acquire();
        return pooledEntry == null ? new PooledEntry() : pooledEntry;
    }
}
