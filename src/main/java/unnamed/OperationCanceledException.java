/*
 * A RuntimeException tagged with a byte type code chosen by its constructor: 5 for the no-argument
 * form, 3 when built from a cause alone, and the caller's value otherwise. getMessage returns a
 * fixed chain-of-causes header when type is 0, and the stored message for every other type.
 */
package unnamed;

public class OperationCanceledException extends RuntimeException {

    public final byte type;

    public OperationCanceledException() {

        super("The operation has been canceled.");
        type = 5;
    }

    @Override
    public String getMessage() {
        switch (type) {
            case 0:
                return "Chain of Causes for CompositeException In Order Received =>";
            default:
                return super.getMessage();
        }
    }

    public OperationCanceledException(String s, byte type) {
        super(s);
        this.type = type;
    }

    public OperationCanceledException(String s, Throwable cause, byte type) {
        super(s, cause);
        this.type = type;
    }

    public OperationCanceledException(Throwable cause) {
        super(cause);
        type = 3;
    }

    public OperationCanceledException(byte type) {
        super();
        this.type = type;
    }

}
