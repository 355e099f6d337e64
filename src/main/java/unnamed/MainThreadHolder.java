/*
 * Shares one scheduler that posts work to the main thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final HandlerScheduler mainExecutor = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
