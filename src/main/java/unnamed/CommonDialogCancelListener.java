/*
 * Holds one CommonDialog and closes it when the view this listener is set on is clicked, with no
 * other action.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class CommonDialogCancelListener implements View.OnClickListener {
    /**
     * Must not be null, since onClick calls dismiss on it without a check.
     */
    public final CommonDialog dialog;

    public CommonDialogCancelListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any click dismisses the dialog given at construction.
        dialog.dismiss();
    }
}
