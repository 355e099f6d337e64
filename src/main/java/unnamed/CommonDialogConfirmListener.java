/*
 * Click listener that runs a wrapped listener and then dismisses a dialog.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class CommonDialogConfirmListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public final View.OnClickListener listener;

    public CommonDialogConfirmListener(View.OnClickListener onClickListener, CommonDialog commonDialog) {
        this.listener = onClickListener;
        this.dialog = commonDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        CommonDialog commonDialog = this.dialog;
        // The wrapped listener runs while the dialog is still showing; if it throws, dismiss is
        // not reached.
        onClickListener.onClick(view);
        commonDialog.dismiss();
    }
}
