/*
 * Calls the wrapped listener and then dispatchDismiss(1) on the CustomSnackbar; if the listener
 * throws, the dismissal never runs.
 */
package unnamed;

import android.view.View;

public final class ChainedClickListener implements View.OnClickListener {
    public final CustomSnackbar host;
    public final View.OnClickListener listener;

    public ChainedClickListener(CustomSnackbar host, View.OnClickListener listener) {
        this.host = host;
        this.listener = listener;
    }

    public void onClick(View view) {
        this.listener.onClick(view);
        this.host.dispatchDismiss(1);
    }
}
