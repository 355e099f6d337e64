/*
 * Holds shared constants: a 120000 ms timeout, two equal char values and the key names Sign and
 * Token.
 */
package unnamed;

public abstract class TimeoutConstants {

    static {
        // 仅读取该字段，值未使用
        int flag = TimeFormatUtils.DEFAULT_FLAG;
    }

    /**
     * 120000 ms is two minutes.
     */
    public static final int TIMEOUT_MS = 120000;

    public static final char CHAR_TIMEOUT = '\uea60';
    public static final char CHAR_DELAY = '\uea60';

    public static final String signKey = "Sign";
    public static final String tokenKey = "Token";
}
