/*
 * Click listener that dismisses its dialog on any click without checking the view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class NumberLibraryCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public NumberLibraryCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
