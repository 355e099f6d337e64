/*
 * Click listener that dismisses the CommonDialog it was built with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class CommonDialogOkListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonDialogOkListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        dialog.dismiss();
    }
}
