package unnamed;

/** String building helpers: a value between a prefix and a suffix, or appended to a builder. */
public final class StrBuilderUtil {
    private StrBuilderUtil() {
    }

    /** prefix + value + suffix, e.g. wrap(5, "0", ":") gives "05:". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value, e.g. concat(7, "00:0") gives "00:07". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String build(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
