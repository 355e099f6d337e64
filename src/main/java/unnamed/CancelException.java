/*
 * Throwable whose fillInStackTrace returns itself without capturing a stack, which keeps it cheap
 * to create.
 */
package unnamed;

public final class CancelException extends Throwable {
    public CancelException(String str) {
        super(str);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
