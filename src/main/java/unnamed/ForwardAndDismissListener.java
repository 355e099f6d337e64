/*
 * Wraps a click listener so that a click first runs the wrapped listener and then dismisses the
 * dialog; because dismissal comes second, it is skipped if the forwarded call throws.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * {@link android.view.View.OnClickListener} which also dismisses the
 * supplied dialog.
 */
public final class ForwardAndDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public ForwardAndDismissListener(View.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dismiss();
    }
}
