/*
 * Click handler that first passes the click to the wrapped listener and then dismisses the dialog,
 * so the delegate runs while the dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ClearFilterDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener delegate;

    public ClearFilterDialogListener(View.OnClickListener delegate, Dialog dialog) {
        this.delegate = delegate;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        delegate.onClick(v);
        dialog.dismiss();
    }
}
