/*
 * An IllegalStateException subtype built from either a message or a cause.
 */
package unnamed;

public final class IllegalStateErrorException extends IllegalStateException {

    public IllegalStateErrorException(String message) {
        super(message);
    }

    public IllegalStateErrorException(Throwable cause) {
        super(cause);
    }
}
