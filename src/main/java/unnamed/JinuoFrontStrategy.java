package unnamed;

import com.pelmebex.mynums.NumsView;

/**
 * Keno (jinuo) single and multiple tickets of "pick N": the numbers are one comma list; every
 * N-number subset is one bet.
 */
public final class JinuoFrontStrategy implements NumsCallback {
    public final int pickCount;

    public JinuoFrontStrategy(int pickCount) {
        this.pickCount = pickCount;
    }

    @Override
    public void populate(NumsView numsView, String[] rowItems, String[] colItems, MyNumsAdapter adapter, int selectedValue) {
        String[] drawn = colItems != null && colItems.length > 0 ? colItems[0].split(",") : null;
        if (rowItems.length > 0) {
            for (String num : rowItems[0].split(",")) {
                numsView.addViews(adapter.createRedNum(num, MyNumsAdapter.containsNum(num, -1, drawn)));
            }
        }
    }

    @Override
    public int indexOf(String[] rowItems, SelectionNums.TypeBean columns, String colIndex) {
        int count = NumberParseUtil.countCommaItems(0, rowItems);
        return count < pickCount ? 0 : NumberSelectionFragment.combination(count, pickCount);
    }
}
