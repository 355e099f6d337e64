/*
 * Orders LotteryCountItem values by name using String.compareTo, which is case-sensitive. A null
 * name throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		LotteryCountInfo.LotteryCountItem left = (LotteryCountInfo.LotteryCountItem) o1;
		LotteryCountInfo.LotteryCountItem right = (LotteryCountInfo.LotteryCountItem) o2;
		return left.name.compareTo(right.name);
	}
}
