package unnamed;

import java.util.HashMap;

/**
 * Praise and comment counts of live messages, by message id, kept for the whole run so that a
 * count the user just raised is not lowered again by an older server value.
 */
public final class PraiseCountCache {
    public static final PraiseCountCache instance = new PraiseCountCache();

    /** Message id to its praise count. */
    public final HashMap maxCounts = new HashMap();
    /** Message id to the largest comment count seen. */
    public final HashMap commentCounts = new HashMap();

    /** The cached praise count of the message when there is one; else count, which is cached. */
    public int resolveCount(int count, String id) {
        Integer cached = (Integer) maxCounts.get(id);
        if (cached != null) {
            return cached;
        }
        maxCounts.put(id, count);
        return count;
    }

    public void putCount(int count, String id) {
        maxCounts.put(id, count);
    }
}
