/*
 * An AppException subtype that adds no state or behaviour of its own: each constructor hands its
 * message, cause or byte id straight to the superclass.
 */
package unnamed;

public final class CodedException extends AppException {

    public CodedException(String message, byte serialPoolId) {
        super(message, serialPoolId);
    }

    public CodedException(String message, Throwable cause, byte serialPoolId) {
        super(message, cause, serialPoolId);
    }

    public CodedException(Throwable cause) {
        super(cause);
    }
}
