/*
 * Draws a dan-tuo ticket with a plus sign between its parts, and counts its bets from how many
 * numbers the dan part and the tuo part hold.
 */
package unnamed;

import com.pelmebex.mynums.NumsView;

/**
 * Keno (jinuo) dan-tuo tickets of "pick N": "dan&tuo". Every bet holds all dan numbers and
 * N - dan of the tuo numbers.
 */
public final class JinuoBackStrategy implements NumsCallback {
    public final int pickCount;

    public JinuoBackStrategy(int pickCount) {
        this.pickCount = pickCount;
    }

    @Override
    public void populate(NumsView numsView, String[] rowItems, String[] colItems, MyNumsAdapter adapter, int selectedValue) {
        String[] drawn = colItems != null && colItems.length > 0 ? colItems[0].split(",") : null;
        if (rowItems.length == 0) {
            return;
        }
        // rowItems[0] holds the ticket, and each number is marked against colItems[0]'s comma list
        // when one is given. A ticket without "&" shows as a single group with no plus sign.
        String[] parts = rowItems[0].split("&");
        for (int part = 0; part < parts.length; part++) {
            if (part > 0) {
                numsView.addViews(adapter.createPlusSign());
            }
            for (String num : parts[part].split(",")) {
                numsView.addViews(adapter.createRedNum(num, MyNumsAdapter.containsNum(num, -1, drawn)));
            }
        }
    }

    @Override
    public int indexOf(String[] rowItems, SelectionNums.TypeBean columns, String colIndex) {
        if (rowItems.length == 0) {
            return 0;
        }
        String[] parts = rowItems[0].split("&");
        int dan = NumberParseUtil.countCommaItems(0, parts);
        int tuo = NumberParseUtil.countCommaItems(1, parts);
        // For example, pick 5 with 2 dan and 6 tuo needs 3 tuo per bet, giving combination(6, 3)
        // bets. There are no bets when the dan numbers already fill N (need ≤ 0) or when fewer tuo
        // are chosen than needed.
        int need = pickCount - dan;
        return need <= 0 || tuo < need ? 0 : NumberSelectionFragment.combination(tuo, need);
    }
}
