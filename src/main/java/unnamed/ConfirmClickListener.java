/*
 * Forwards a click to the wrapped listener and then dismisses the dialog, so the wrapped action
 * always runs before the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final Dialog dialog;

    public ConfirmClickListener(View.OnClickListener reportClickListener, Dialog dialog) {
        listener = reportClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        dialog.dismiss();
    }
}
