/*
 * Item with text fields, a count, an order and a URL; compareTo treats every pair as equal.
 */
package unnamed;

public class SortableItem implements Comparable {
    public String subtitle;
    public String title;
    public String tag;
    public int count;
    public int order;
    public String url;

    @Override
    public final int compareTo(Object other) {
        return 0;
    }
}
