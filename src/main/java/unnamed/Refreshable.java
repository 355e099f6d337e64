/*
 * Declares one refresh method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
