/*
 * Forwards a click to the CopyShareClickListener and then dismisses the dialog, so the delegate
 * runs while the dialog is still showing and dismissal always comes second.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CopyShareClickListener listener;

    public ConfirmDialogListener(CopyShareClickListener copyShareClickListener, Dialog dialog) {
        this.listener = copyShareClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CopyShareClickListener copyShareClickListener = this.listener;
        copyShareClickListener.onClick(view);
        this.dialog.dismiss();
    }
}
