package unnamed;

/**
 * Small string joins used by the account screens.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /** The prefix before the number, e.g. (5, "+") gives "+5". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** The number between prefix and suffix, e.g. (3, "", "天") gives "3天". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Finishes a builder with value and suffix. */
    public static String build(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
