/*
 * Shows message as a toast in context when run: mode 0 goes through AppUtils.showToastSafe, and
 * every other mode value goes through showLongToastSafe.
 */
package unnamed;

import android.content.Context;

public final class ContextTask implements Runnable {
    public final byte mode;
    public final String message;
    public final Context context;
    public ContextTask(String str, Context context, byte mode) {
        this.mode = mode;
        this.message = str;
        this.context = context;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppUtils.showToastSafe(message, context);
                return;
            default:
                AppUtils.showLongToastSafe(context, message);
        }
    }
}
