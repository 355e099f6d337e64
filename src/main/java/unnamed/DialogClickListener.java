package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Wraps a click listener so that every click also closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final Dialog dialog;

    public DialogClickListener(View.OnClickListener numsSelectionClickListener, Dialog dialog) {
        this.listener = numsSelectionClickListener;
        this.dialog = dialog;
    }

    /**
     * The form a dialog's OK and cancel buttons share (kind 3, a copy dialog): the listener itself
     * tells the buttons apart by id.
     */
    public DialogClickListener(Dialog dialog, View.OnClickListener listener, byte kind) {
        this(listener, dialog);
    }

    @Override
    public void onClick(View view) {
        // The listener runs first. If it throws, the dismiss is skipped.
        this.listener.onClick(view);
        this.dialog.dismiss();
    }
}
