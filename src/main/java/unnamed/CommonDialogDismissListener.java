/*
 * Click listener that only dismisses the given CommonDialog, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class CommonDialogDismissListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonDialogDismissListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
