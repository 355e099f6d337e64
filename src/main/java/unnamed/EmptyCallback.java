/*
 * Callback implementation with no fields and an empty constructor.
 */
package unnamed;

public final class EmptyCallback implements Callback {
    public EmptyCallback() {
    }
}
