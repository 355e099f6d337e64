/*
 * Click listener that forwards the click to a confirm listener and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final NumsSelectionClickListener onConfirm;
    public final Dialog dialog;

    public DialogConfirmClickListener(NumsSelectionClickListener onConfirm, Dialog dialog) {
        this.onConfirm = onConfirm;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The confirm action runs before the dismiss, so it runs while the dialog is still
        // showing.
        onConfirm.onClick(view);
        this.dialog.dismiss();
    }
}
