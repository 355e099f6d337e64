/*
 * Callable that, while holding the cache's lock, trims the disk cache to its size limit and, when
 * the cache asks for it, rewrites the journal and resets the redundant-operation count.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Trims the cache and rebuilds the journal when needed.
 */
public final class DiskLruCacheTrimTask implements Callable {
    public final DiskLruCache cache;

    public DiskLruCacheTrimTask(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object call() throws IOException {
        DiskLruCache cache = this.cache;
        synchronized (cache) {
            cache = this.cache;
            // When the journal writer is null, nothing is trimmed or rebuilt, and the call still
            // returns null.
            if (cache.journalWriter != null) {
                cache.trimToSize();
                if (this.cache.journalRebuildRequired()) {
                    this.cache.rebuildJournal();
                    // The count is reset only after a rebuild, so counting restarts from zero
                    // against the new journal.
                    this.cache.redundantOpCount = 0;
                }
            }
        }
        return null;
    }
}
