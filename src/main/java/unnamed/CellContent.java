package unnamed;

import java.util.ArrayList;

/**
 * Holds a column's LineText rows, the marked slot of each row, its line colour and its place and
 * size; it starts empty and not basic.
 */
public class CellContent {
    public int color;
    public boolean bordered;
    public final ArrayList rows;
    public int[][] markers;
    public float height;
    public float posX;
    public float posY;
    public float width;
    public boolean basic;

    public CellContent() {
        rows = new ArrayList<>();
        basic = false;
    }

    public final void addRow(LineText lineText) {
        rows.add(lineText);
    }
}
