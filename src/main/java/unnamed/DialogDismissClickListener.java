/*
 * Forwards a click to the delete listener first and then dismisses the dialog, so the listener
 * runs while the dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final DeleteMyNumsListener listener;
    public final Dialog dialog;

    public DialogDismissClickListener(DeleteMyNumsListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dismiss();
    }
}
