/*
 * An unchecked exception that carries only a message and no cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(String s) {

        super(s);
    }
}
