/*
 * Orders count items by data from highest to lowest; comparing 5 with 9 returns -(5 - 9) = 4, so 9
 * comes first.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreDescComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        LotteryCountInfo.LotteryCountItem firstItem = (LotteryCountInfo.LotteryCountItem) first;
        LotteryCountInfo.LotteryCountItem secondItem = (LotteryCountInfo.LotteryCountItem) second;
        return -(firstItem.data - secondItem.data);
    }
}
