/*
 * Click listener that dismisses the Dialog given at construction, whichever view was clicked; it
 * holds no other state.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ContactDialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public ContactDialogCancelListener(Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
