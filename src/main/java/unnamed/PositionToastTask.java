package unnamed;

import android.content.Context;

/**
 * Shows AppUtils' toast near the top (gravity top | centre-horizontal) from the main thread, for a
 * caller on another thread; pos is the toast's duration, as showToast takes it.
 */
public final class PositionToastTask implements Runnable {
    public final Context context;
    public final int pos;
    public final String text;

    public PositionToastTask(Context context, int pos, String text) {
        this.context = context;
        this.pos = pos;
        this.text = text;
    }

    @Override
    public void run() {
        AppUtils.showToast(context, text, pos, 49);
    }
}
