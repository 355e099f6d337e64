/*
 * Callback that takes two objects and returns one result.
 */
package unnamed;

public interface BinaryFunction {
    Object invoke(Object object, Object object2);
}
