package unnamed;

/**
 * Receives each line that LogUtil's logger dispatches (priority as in android.util.Log).
 */
public interface LogAdapter {
    void log(int priority, String tag, String message);
}
