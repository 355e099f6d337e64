package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog on any click; the clicked view is ignored.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
