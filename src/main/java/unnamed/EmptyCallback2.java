/*
 * Implements Holder2 while declaring no members or behavior of its own.
 */
package unnamed;

public final class EmptyCallback2 implements Holder2 {
}
