/*
 * Closes the given dialog on any click and ignores the clicked view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener11 implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener11(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
