package unnamed;

/**
 * Handles an exception that the caller's own state rules out (RequestFuture.get waits without a
 * limit, so it can't time out): it is thrown on, wrapped in an AssertionError.
 */
public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void handle(Throwable t) {
        throw new AssertionError(t);
    }
}
