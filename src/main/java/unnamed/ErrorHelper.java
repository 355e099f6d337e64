package unnamed;

/** Reports a view that a hand-written binding needs and its layout lacks, as a view binding does. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
