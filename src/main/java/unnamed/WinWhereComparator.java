package unnamed;

import com.pelmebex.common.model.WinWhere;

import java.util.Comparator;

public final class WinWhereComparator implements Comparator {
    public final WhereDistributionAdapter owner;
    public final boolean ascending;

    public WinWhereComparator(WhereDistributionAdapter owner, boolean ascending) {
        this.owner = owner;
        this.ascending = ascending;
    }

    /**
     * 比较器
     *
     * @param left  参照项
     * @param right 比较项
     * @return 结果，负数为 left 靠前，0 为相等，正数为 right 靠前
     */
    @Override
    public final int compare(Object left, Object right) {
        final WhereDistributionAdapter owner = this.owner;

        WinWhere.WinWhereDetail a = (WinWhere.WinWhereDetail) left;
        WinWhere.WinWhereDetail b = (WinWhere.WinWhereDetail) right;

        long diff;
        // Ties on count fall back to collator order on labels; descending swaps both keys instead
        // of negating.
        if (ascending) { // 升序
            diff = a.prize - b.prize;
            if (diff == 0) {
                diff = owner.collator.compare(a.province, b.province);
            }
        } else { // 降序
            diff = b.prize - a.prize;
            if (diff == 0) {
                diff = owner.collator.compare(b.province, a.province);
            }
        }
        // Clamp to -1, 0 or 1; e.g. counts 5 and 3 ascending give 1, so the count-5 item sorts
        // later.
        return diff > 0 ? 1 : diff == 0 ? 0 : -1;
    }
}
