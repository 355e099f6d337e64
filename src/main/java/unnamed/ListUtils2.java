package unnamed;

import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.pelmebex.core.view.SelectableGrid;

import java.util.List;

/**
 * Static helpers shared across the app: string joins, list access from either end, text set on
 * a view, linear interpolation and a few value conversions. Enum-like values held as ints count
 * from 1 (0 stands for none), so their ordinal is the value minus one.
 */
public final class ListUtils2 {
    /** Sign per edge parity: even edges (left, top) 1, odd edges (right, bottom) -1. */
    public static final int[] SIGNS = {1, -1};

    /** Token names by their value counted from 1, as a JSON reader's peek gives them. */
    private static final String[] TOKEN_NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT", "NAME",
            "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    /** Edge bits (1 left, 2 right, 4 top, 8 bottom) of each crop handle, by its value counted from 1:
     * left, right, top, bottom, left-top, right-top, left-bottom, right-bottom. */
    private static final int[] HANDLE_BITS = {1, 2, 4, 8, 5, 6, 9, 10};

    private ListUtils2() {
    }

    /** The string forms of the parts, one after another: concat("a", 1, null) gives "a1null". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** prefix followed by the value: prefixed(3, "key: ") gives "key: 3". */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends list[index] and the separator to sb and returns all of sb. */
    public static String appendAt(List list, int index, StringBuilder sb, String separator) {
        return sb.append(list.get(index)).append(separator).toString();
    }

    /** The text from start up to count characters before its end: trimEnd(1, 0, "3,7,") gives "3,7". */
    public static String trimEnd(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }

    /** Builds "a" + x + "b" + y + "c" and returns the builder for more appends. */
    public static StringBuilder joinWithInts(String a, int x, String b, int y, String c) {
        return new StringBuilder(a).append(x).append(b).append(y).append(c);
    }

    /** Appends value and suffix to sb and shows all of sb in the view. */
    public static void appendAndSetText(StringBuilder sb, String value, String suffix, TextView view) {
        sb.append(value).append(suffix);
        view.setText(sb.toString());
    }

    /** value unless it is null or empty, then fallback. */
    public static String valueOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /** The item offset places from the end: getFromEnd(1, list) is the last item. */
    public static Object getFromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    /**
     * Marks number's ball (numbers count from offset, balls from 0) selected or not on the grid,
     * as its view state only (no selection listener runs), and returns the next index, index +
     * step: the loop step of callers that re-mark a stored list.
     */
    public static int selectAndAdvance(Integer number, int offset, SelectableGrid grid, boolean selected, int index, int step) {
        grid.getSubItem(number.intValue() - offset).setSelected(selected);
        return index + step;
    }

    /** The item at index, counted from the start. */
    public static Object elementAt(int index, List list) {
        return list.get(index);
    }

    /** (a - b) * fraction + base: interpolate(end, start, t, start) runs from start at t 0 to end at t 1. */
    public static float interpolate(float a, float b, float fraction, float base) {
        return (a - b) * fraction + base;
    }

    /** The rectangle's edges moved inwards by inset, ordered left, right, top, bottom. */
    public static float[] toCornerArray(RectF rect, float inset) {
        return new float[]{rect.left + inset, rect.right - inset, rect.top + inset, rect.bottom - inset};
    }

    /** The edge bits that a crop handle (counted from 1) moves. */
    public static int handleBits(int handle) {
        return HANDLE_BITS[handle - 1];
    }

    /** The name of a JSON token counted from 1 (0 is none). */
    public static String tokenName(int token) {
        return token == 0 ? "null" : TOKEN_NAMES[token - 1];
    }

    /** The ordinal of a value counted from 1 (a task's priority: the ordinal the queue orders by). */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    /**
     * Handles a throwable that a pooled task left, by strategy counted from 1: 1 ignores it,
     * 2 logs it, 3 rethrows it wrapped.
     */
    public static void log(int strategy, Throwable t) {
        if (strategy == 3) {
            throw new RuntimeException("Request threw uncaught throwable", t);
        }
        if (strategy == 2) {
            Log.e("PriorityExecutor", "Request threw uncaught throwable", t);
        }
    }
}
