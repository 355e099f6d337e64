package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final View.OnClickListener listener;
    public final Dialog dialog;

    public DialogButtonListener(View.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * The form a dialog's OK and cancel buttons share (kind 2, a copy dialog): the listener itself
     * tells the buttons apart by id.
     */
    public DialogButtonListener(Dialog dialog, View.OnClickListener listener, byte kind) {
        this(listener, dialog);
    }

    /**
     * The wrapped listener runs first. If it throws, the dialog is not dismissed.
     */
    public void onClick(View view) {
        this.listener.onClick(view);
        this.dialog.dismiss();
    }
}
