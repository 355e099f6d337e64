/*
 * Pairs a name with a label; ordering compares names only, so both names must be non-null.
 */
package unnamed;

public class NamedEntry implements Comparable {
    public String name;
    public String label;

    @Override
    public final int compareTo(Object other) {
        return this.name.compareTo(((NamedEntry) other).name);
    }
}
