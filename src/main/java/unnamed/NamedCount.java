/*
 * Mutable pair of a label and an integer count, with public fields and no behaviour of its own.
 */
package unnamed;

public final class NamedCount {
    public int count;
    public String label;
}
