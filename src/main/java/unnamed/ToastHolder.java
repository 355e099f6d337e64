/*
 * Static state shared by a window-based toast. The Handler is created in the static initializer,
 * so it binds to the Looper of whichever thread first loads this class.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

public class ToastHolder {
    public static final CleanupRunnable cleanup;
    public static final WindowManager.LayoutParams layoutParams;
    public static final Handler handler;
    public static WindowManager windowManager;
    public static int gravity;
    public static View view;
    public static int yOffset;

    static {
        layoutParams = new WindowManager.LayoutParams();
        handler = new Handler();
        cleanup = new CleanupRunnable((byte) 4);
    }
}
