/*
 * Builds a CancelableLoader from two int arguments and an extra object.
 */
package unnamed;

public interface ObjectFactory {
    CancelableLoader create(int first, int second, Object extra);
}
