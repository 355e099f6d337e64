/*
 * Orders prize-distribution rows for sorting in one of two ways. WinWhereDetail entries are sorted
 * by prize, with province as the tie-breaker. WinWhereFucai3d rows are sorted by the one numeric
 * field chosen by kind. Both paths always return -1, 0 or 1, taken from the sign of the
 * difference.
 */
package unnamed;

import com.pelmebex.common.model.WinWhere;
import com.pelmebex.common.model.WinWhereFucai3d;

import java.util.Comparator;

public final class WinWhereComparator implements Comparator {
    public final WhereDistributionAdapter owner;
    public final boolean ascending;
    /**
     * -1 sorts win-where details by prize count; 0, 1 and 2 sort fucai3d win-where rows
     * (WinWhereFucai3d) by direct count, sales and group count.
     */
    public final byte kind;

    /**
     * For detail rows: kind becomes -1, and owner supplies the collator used when prizes tie.
     */
    public WinWhereComparator(WhereDistributionAdapter owner, boolean ascending) {
        this.owner = owner;
        this.ascending = ascending;
        this.kind = -1;
    }

    /**
     * The adapter argument is not stored and owner stays null, so callers pass kind 0, 1 or 2,
     * which never touch owner.
     */
    public WinWhereComparator(SelectableListAdapter adapter, boolean ascending, byte kind) {
        this.owner = null;
        this.ascending = ascending;
        this.kind = kind;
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
        if (kind >= 0) {
            long a = fucai3dValue((WinWhereFucai3d) left);
            long b = fucai3dValue((WinWhereFucai3d) right);
            // Direction is applied by swapping the operands: ascending with a=3 and b=5 gives diff
            // -2 and returns -1, so left sorts first.
            long diff = ascending ? a - b : b - a;
            return diff > 0 ? 1 : diff == 0 ? 0 : -1;
        }
        final WhereDistributionAdapter owner = this.owner;

        WinWhere.WinWhereDetail a = (WinWhere.WinWhereDetail) left;
        WinWhere.WinWhereDetail b = (WinWhere.WinWhereDetail) right;

        long diff;
        if (ascending) { // 升序
            diff = a.prize - b.prize;
            if (diff == 0) {
                // Equal prizes fall back to the collator's province order; in descending mode the
                // province order is reversed as well.
                diff = owner.collator.compare(a.province, b.province);
            }
        } else { // 降序
            diff = b.prize - a.prize;
            if (diff == 0) {
                diff = owner.collator.compare(b.province, a.province);
            }
        }
        return diff > 0 ? 1 : diff == 0 ? 0 : -1;
    }

    public final long fucai3dValue(WinWhereFucai3d row) {
        // kind 1 selects sale, 2 selects zu, and any other value, including 0, selects dan.
        return kind == 1 ? row.sale : kind == 2 ? row.zu : row.dan;
    }
}
