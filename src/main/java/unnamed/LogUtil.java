/*
 * Static logging front end that turns a message into text and hands it, with a priority, to one
 * shared MultiTypeHandler created when the class loads.
 */
package unnamed;

import java.util.Arrays;

public abstract class LogUtil
{
    /**
     * Built once in the static initializer and used by both methods.
     */
    public static final MultiTypeHandler logger;
    
    static {
        logger = new MultiTypeHandler((byte) 0);
    }
    
    public static void debug(final String message) {
        final MultiTypeHandler logger = LogUtil.logger;
        final Object o = message;
        String content;
        // message must not be null, since getClass throws on null; non-arrays use toString,
        // primitive arrays are printed element by element, and object arrays are printed deeply.
        if (!o.getClass().isArray()) {
            content = o.toString();
        }
        else if (o instanceof boolean[]) {
            content = Arrays.toString((boolean[])o);
        }
        else if (o instanceof byte[]) {
            content = Arrays.toString((byte[])o);
        }
        else if (o instanceof char[]) {
            content = Arrays.toString((char[])o);
        }
        else if (o instanceof short[]) {
            content = Arrays.toString((short[])o);
        }
        else if (o instanceof int[]) {
            content = Arrays.toString((int[])o);
        }
        else if (o instanceof long[]) {
            content = Arrays.toString((long[])o);
        }
        else if (o instanceof float[]) {
            content = Arrays.toString((float[])o);
        }
        else if (o instanceof double[]) {
            content = Arrays.toString((double[])o);
        }
        else if (o instanceof Object[]) {
            content = Arrays.deepToString((Object[])o);
        }
        else {
            content = "Couldn't find a correct type for the object";
        }
        // Priority 3 is used here, against 6 in error.
        logger.logFormatted(3, content);
    }

    /** Logs the message at error priority (6). */
    public static void error(final String message) {
        logger.logFormatted(6, message);
    }
}
