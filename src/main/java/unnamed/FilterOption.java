/*
 * Plain holder of three strings, a count and a selected flag.
 */
package unnamed;

public final class FilterOption {
    public String name;
    public String value;
    public String extra;

    public int count;

    public boolean selected;
}
