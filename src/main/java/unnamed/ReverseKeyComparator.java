package unnamed;

import java.util.Comparator;

public final class ReverseKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Sorts by name in descending order. Both arguments must be LotteryCountItem with non-null
        // names.
        return -((LotteryCountInfo.LotteryCountItem) obj).name.compareTo(((LotteryCountInfo.LotteryCountItem) obj2).name);
    }
}
