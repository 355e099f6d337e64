package unnamed;

import com.pelmebex.common.model.WinWhere;

import java.util.Comparator;

/**
 * Orders winning-distribution rows by sales, ties by province in the adapter's collator order;
 * WinWhereComparator orders them by winning bets.
 */
public final class SaleSortComparator implements Comparator {
    public final WhereDistributionAdapter owner;
    public final boolean ascending;

    public SaleSortComparator(WhereDistributionAdapter owner, boolean ascending) {
        this.owner = owner;
        this.ascending = ascending;
    }

    @Override
    public final int compare(Object left, Object right) {
        WinWhere.WinWhereDetail a = (WinWhere.WinWhereDetail) (ascending ? left : right);
        WinWhere.WinWhereDetail b = (WinWhere.WinWhereDetail) (ascending ? right : left);
        long diff = a.sale - b.sale;
        if (diff == 0) {
            diff = owner.collator.compare(a.province, b.province);
        }
        return diff > 0 ? 1 : diff == 0 ? 0 : -1;
    }
}
