package unnamed;

import android.util.Log;

/**
 * The app's log switch and tagged log lines. Nothing is written while enabled is false;
 * DoubleBallApplication turns it on for debuggable builds.
 */
public final class AppLog {

    public static boolean enabled = false;

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void print(String tag, String message) {
        if (enabled) {
            Log.v(tag, String.valueOf(message));
        }
    }
}
