package unnamed;

import java.util.Comparator;

public final class ReverseKeyComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        // Sorts by name in descending order. Both arguments must be LotteryCountItem with non-null
        // names.
        return -((LotteryCountInfo.LotteryCountItem) lhs).name.compareTo(((LotteryCountInfo.LotteryCountItem) rhs).name);
    }
}
