/*
 * Forwards a click to the DialogClickDelegate and then dismisses the dialog, so the delegate runs
 * while the dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class WeixinTipDialogListener implements View.OnClickListener {
    public final DialogClickDelegate listener;
    public final Dialog dialog;

    public WeixinTipDialogListener(DialogClickDelegate listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DialogClickDelegate listener = this.listener;
        listener.onClick(view);
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
