/*
 * Plain mutable holder for a label, an enabled flag, an item array and four float edges.
 */
package unnamed;

public final class FilterConfig {
    public String label;
    public boolean enabled;
    public String[] items;
    public float left;
    public float top;
    public float right;
    public float bottom;

}
