/*
 * Click handler that closes the dialog it was built with, whatever view was clicked, and holds no
 * other state.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class CaizhongDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public CaizhongDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
