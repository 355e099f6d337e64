package unnamed;

import android.util.Log;

/**
 * Writes LogUtil's lines to the Android log; added only for debuggable builds on the dev channel.
 */
public final class DebugLogListener implements LogAdapter {
    public static final String DEFAULT_TAG = "LogUtil";

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, message);
    }
}
