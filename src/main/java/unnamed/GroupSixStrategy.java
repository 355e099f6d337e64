/*
 * Draws a ticket as its first part's digits, a plus sign, then its second part's digits, and marks
 * each digit that appears in the draw. It counts the bets as pairs of one digit from each part
 * where the two digits differ.
 */
package unnamed;

import com.pelmebex.mynums.NumsView;

/**
 * Digit-game tickets of play type 3, "repeated+single" (重码+单码): every pair of a repeated digit
 * and a different single digit is one bet.
 */
public final class GroupSixStrategy implements NumsCallback {

    @Override
    public void populate(NumsView numsView, String[] rowItems, String[] colItems, MyNumsAdapter adapter, int selectedValue) {
        // The draw is the first entry of colItems. When there is none, drawn is null and no digit
        // is marked.
        String[] drawn = colItems != null && colItems.length > 0 ? colItems[0].split(",") : null;
        // Only the first two parts are drawn.
        for (int part = 0; part < rowItems.length && part < 2; part++) {
            if (part > 0) {
                numsView.addViews(adapter.createPlusSign());
            }
            for (String num : rowItems[part].split(",")) {
                numsView.addViews(adapter.createRedNum(num, MyNumsAdapter.containsNum(num, -1, drawn)));
            }
        }
    }

    @Override
    public int indexOf(String[] rowItems, SelectionNums.TypeBean columns, String colIndex) {
        if (rowItems.length < 2) {
            return 0;
        }
        // For example, repeated "1,2" and single "2,3" give the pairs 1-2, 1-3, 2-2 and 2-3. The
        // pair 2-2 is skipped, which leaves 3 bets.
        int bets = 0;
        for (String repeated : rowItems[0].split(",")) {
            for (String single : rowItems[1].split(",")) {
                if (!repeated.trim().equals(single.trim())) {
                    bets++;
                }
            }
        }
        return bets;
    }
}
