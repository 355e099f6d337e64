/*
 * Holds the per-key state of a cache entry: one length slot, one final file and one ".tmp" file
 * per slot under cache.a, a readable flag and the current StickerEditSession. The slot count is 1
 * when cache.g is true and 0 otherwise, so all three arrays always have the same size.
 */
package unnamed;

import java.io.File;

public final class CacheEntry {
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public boolean readable;

    public StickerEditSession currentEditor;

    public final rn cache;

    public CacheEntry(rn cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.g ? 1 : 0];
        this.cleanFiles = new File[cache.g ? 1 : 0];
        this.dirtyFiles = new File[cache.g ? 1 : 0];

        // Clean file is "<key>.<i>", dirty file is the same name with ".tmp" appended.
        StringBuilder fileBuilder = new StringBuilder(key);
        fileBuilder.append('.');
        // truncateTo marks the end of "<key>." so each pass cuts the builder back before appending
        // the next index; for key "k", slot 0 gives "k.0" and "k.0.tmp".
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < (cache.g ? 1 : 0); i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(cache.a, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.a, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Writes each length preceded by a space, so lengths {42} give " 42" and an empty array gives
     * "".
     */
    public final String lengthsToString() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
