package unnamed;

import android.util.Log;

/**
 * Reports states the code does not expect (a layout missing a view, a dialog touched off the UI
 * thread, a bad setting) to the Android log, one level a method; the caller then goes on as its
 * own code says.
 */
public final class UnexpectedStateLog {
    public static final String TAG = "DoubleBall";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** A wrong value a caller was given: logged with the stack that led to it. */
    public static void report(String message) {
        Log.e(TAG, String.valueOf(message), new IllegalArgumentException(message));
    }
}
