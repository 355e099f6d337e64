/*
 * Sorts LotteryCountItem objects by their data field, smallest first, by subtracting one value
 * from the other.
 */
package unnamed;

import java.util.Comparator;

public final class AscendingValueComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        return ((LotteryCountInfo.LotteryCountItem) lhs).data - ((LotteryCountInfo.LotteryCountItem) rhs).data;
    }

}
