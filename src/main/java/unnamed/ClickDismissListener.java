/*
 * Forwards the click, with the same view, to the wrapped CopyShareClickListener and then dismisses
 * the dialog, so the handler runs while the dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ClickDismissListener implements View.OnClickListener {
    public final CopyShareClickListener listener;
    public final Dialog dialog;

    public ClickDismissListener(CopyShareClickListener listener, Dialog customDialog) {
        this.listener = listener;
        this.dialog = customDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.listener.onClick(view);
        this.dialog.dismiss();
    }
}
