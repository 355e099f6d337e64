/*
 * Supplies a single value on demand through get2.
 */
package unnamed;

public interface ValueProvider {
    Object get2();
}
