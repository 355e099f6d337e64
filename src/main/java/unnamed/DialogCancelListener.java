/*
 * Click listener that dismisses the one dialog given to it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Nothing else is done, so any dismiss handling must be set on the dialog itself.
        dialog.dismiss();
    }
}
