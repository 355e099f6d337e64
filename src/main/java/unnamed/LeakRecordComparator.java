/*
 * Comparator that casts both arguments to Pair2 and passes them, with sortKey, to d5.a, whose
 * result is the ordering.
 */
package unnamed;

import com.efs.sdk.memleaksdk.monitor.internal.d5;

import java.util.Comparator;

public final class LeakRecordComparator implements Comparator {
    public final xx sortKey;

    public LeakRecordComparator(d5.e sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return com.efs.sdk.memleaksdk.monitor.internal.d5.a(this.sortKey, (Pair2) obj, (Pair2) obj2);
    }
}
