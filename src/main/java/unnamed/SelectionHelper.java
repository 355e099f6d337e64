/*
 * Keeps the per-row selections of a trend chart in selected and redraws the owning TrendFragment's
 * list after each change. updateSelection turns an adapter position into a list index by
 * subtracting the group's marked-column index, then inserts the texts collected for that position
 * or removes that entry. collectSelected walks the group's columns, skipping column 0 and any
 * column that is not opened. For each remaining column it gathers the texts of cells with a
 * non-zero flag in the given row.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionHelper {

    public TrendFragment owner;

    public ChartLayoutCalculator group;

    public ArrayList selected;

    public TrendRepository header;

    public boolean expanded;

    public DelegateHolder panelAdapter;

    public String title;

    public final void updateSelection(int position, boolean add) {

        ArrayList selected = this.selected;
        ChartLayoutCalculator group = this.group;

        int grpIndexOfMarkedColumn = group.indexOfMarkedColumn();
        if (add) {
            // With the marked column at index 2, position 5 maps to selected index 3. The inserted
            // element is null when the group has no columns.
            selected.add(position - grpIndexOfMarkedColumn, collectSelected(position, this.group));
        } else {
            selected.remove(position - grpIndexOfMarkedColumn);
        }

        TrendFragment owner = this.owner;
        owner.recyclerView.getLayoutParams();
        owner.adapter.notifyDataSetChanged();
    }

    public static ArrayList collectSelected(int index, ChartLayoutCalculator group) {

        ArrayList result = new ArrayList();
        if (group != null) {

            ArrayList columns = group.columns;
            // Returns null rather than an empty list when there is no group or no columns.
            if (columns == null || columns.size() <= 0) {
                return null;
            }

            int size = columns.size();

            for (int i = 0; i < size; ++i) {

                TrendChartCell cell = (TrendChartCell) columns.get(i);
                if (cell.isOpened() && i != 0) {

                    CellContent content = cell.columnData;
                    ArrayList texts = new ArrayList();
                    // Each opened column adds one list, which stays empty when index is past that
                    // column's rows. This keeps result positions in step with the opened columns.
                    result.add(texts);

                    if (index < content.rows.size()) {
                        LineText line = (LineText) content.rows.get(index);
                        int size2 = line.cells.size();

                        for (int j = 0; j < size2; ++j) {
                            // selectable belongs to the whole line, so a row that is not selectable yields an
                            // empty list.
                            if (line.selectable) {
                                TrendBlockCell block = (TrendBlockCell) line.cells.get(j);
                                if (block.hasNonZeroFlag()) {
                                    texts.add(block.text);
                                }
                            }
                        }
                    }
                }
            }

        } else {
            return null;
        }

        return result;
    }


}
