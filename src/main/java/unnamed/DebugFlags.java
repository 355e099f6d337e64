/*
 * Holds one global static switch, off until some code sets it.
 */
package unnamed;

public class DebugFlags {
    /**
     * 开关，默认关闭
     */
    public static boolean enabled = false;
}
