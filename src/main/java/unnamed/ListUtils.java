package unnamed;

/** Static helpers: a join of string forms, and the error of a list index that overflowed int. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The string forms of the parts, one after another. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** An index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
