/*
 * Mutable page span from first to last, with loaded and failed flags.
 */
package unnamed;

public final class PageRange {
    public int first;
    public int last;
    public boolean loaded;
    public boolean failed;
}
