/*
 * Wraps any click listener so that the given dialog is dismissed after the listener has handled
 * the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final Dialog dialog;

    public DialogDismissWrapper(View.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If the wrapped listener throws, dismiss is skipped and the dialog stays open.
        listener.onClick(v);
        dialog.dismiss();
    }
}
