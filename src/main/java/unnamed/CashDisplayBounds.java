/*
 * Mutable holder of a recyclerView reference and four ints: top, right, bottom, left.
 */
package unnamed;

public final class CashDisplayBounds {
    public androidx.recyclerview.widget.w recyclerView;
    public int top;
    public int right;
    public int bottom;
    public int left;
}
