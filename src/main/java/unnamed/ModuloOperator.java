/*
 * Span index is position mod spanCount, so 7 with 3 gives 1; spanCount 0 throws
 * ArithmeticException.
 */
package unnamed;

public final class ModuloOperator extends GridSpanHelper {
    @Override
    public final int getSpanIndex(int position, int spanCount) {
        return position % spanCount;
    }
}
