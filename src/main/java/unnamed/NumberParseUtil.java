/*
 * Static helpers that read leading integers from the width strings of a SelectionNums.TypeBean's
 * columns, and count comma-separated entries in a string array.
 */
package unnamed;

public class NumberParseUtil {
    /**
     * Takes the text before the first comma in the width of column index, so "5,35" gives 5. An
     * index past the end returns 0, while a non-numeric prefix throws NumberFormatException.
     */
    public static int parseNumberAt(int index, SelectionNums.TypeBean bean) {
        if (bean.columns.size() > index) {
            String width = ((SelectionNums.TypeBean.ColumnBean) bean.columns.get(index)).width;
            String[] parts = width.split(",");
            return Integer.parseInt(parts[0]);
        }
        return 0;
    }

    /**
     * Reads column 2 and splits on a dash, so "1-33" gives 1. A bean with fewer than three columns
     * throws IndexOutOfBoundsException.
     */
    public static int parseRedFirst(SelectionNums.TypeBean bean) {
        String width = ((SelectionNums.TypeBean.ColumnBean) bean.columns.get(2)).width;
        String[] parts = width.split("-");
        return Integer.parseInt(parts[0]);
    }

    /**
     * Same dash parsing on column 1, which needs at least two columns.
     */
    public static int parseRedSecond(SelectionNums.TypeBean bean) {
        String width1 = ((SelectionNums.TypeBean.ColumnBean) bean.columns.get(1)).width;
        String[] parts = width1.split("-");
        return Integer.parseInt(parts[0]);
    }

    /**
     * For example, index 1 of {"1,2", "3,4,5"} gives 3. An out-of-range index gives 0.
     */
    public static int countCommaItems(int index, String[] strings) {
        if (strings.length > index) {
            return strings[index].split(",").length;
        }
        return 0;
    }
}
