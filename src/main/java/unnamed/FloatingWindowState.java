/*
 * Process-wide static state for one floating overlay: its layout params, window manager, view, a
 * counter, a mode byte, plus a shared handler and runnable.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

public class FloatingWindowState {
    public static final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    public static WindowManager windowManager;

    public static View overlayView;

    public static int overlayCount;

    /**
     * Bound to the looper of the thread that first loads this class.
     */
    public static final Handler handler = new Handler();

    public static byte overlayMode;

    public static final CleanupRunnable overlayDispatcher = new CleanupRunnable((byte) 5);
}
