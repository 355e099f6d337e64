/*
 * Closes the dialog it was built with when the view it is set on is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** A dialog's close button: dismisses the dialog. */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
