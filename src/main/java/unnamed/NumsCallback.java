/*
 * Lets a caller fill a NumsView from row and column strings and look up an index.
 */
package unnamed;

import com.pelmebex.mynums.NumsView;

public interface NumsCallback {

    void populate(NumsView numsView, String[] rowItems, String[] colItems, MyNumsAdapter view, int selectedValue);

    int indexOf(String[] rowItems, SelectionNums.TypeBean columns, String colIndex);
}
