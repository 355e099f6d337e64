package unnamed;

import java.util.ArrayList;

/**
 * Holds a cell's LineText items, span table and four edge values; it starts empty and not visible.
 */
public class CellContent {
    public int count;
    public boolean merged;
    public final ArrayList items;
    public int[][] spans;
    public float top;
    public float right;
    public float bottom;
    public float left;
    public boolean visible;

    public CellContent() {
        items = new ArrayList<>();
        visible = false;
    }

    public final void addItem(LineText lineText) {
        items.add(lineText);
    }
}
