/*
 * Mutable holder for a single name string, with no behavior of its own.
 */
package unnamed;

public class NamedHolder {
    public String name;
}
