/*
 * Orders items by String.compareTo on sortKey, so the order is case-sensitive; a null sortKey on
 * either side throws.
 */
package unnamed;

public class NamedSortableItem implements Comparable {
    public NamedEntry category;
    public String displayName;
    public String sortKey;

    @Override
    public final int compareTo(Object o) {
        NamedSortableItem name2 = (NamedSortableItem) o;
        return this.sortKey.compareTo(name2.sortKey);
    }
}
