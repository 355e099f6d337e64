package unnamed;

/**
 * Reads one part of an Alipay payment result such as "resultStatus={9000}": the value between
 * "key={" and the last "}".
 */
public final class PayResultParser {
    private PayResultParser() {
    }

    public static String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }
}
