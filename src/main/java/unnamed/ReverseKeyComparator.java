package unnamed;

import java.util.Comparator;

public final class ReverseKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Sorts by key in descending order. Both arguments must be LotteryCountItem with non-null
        // keys.
        return -((LotteryCountData.LotteryCountItem) obj).key.compareTo(((LotteryCountData.LotteryCountItem) obj2).key);
    }
}
