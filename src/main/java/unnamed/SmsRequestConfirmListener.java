/*
 * Forwards the click to the wrapped PhoneCheckClickListener and then dismisses the dialog, so that
 * listener runs while the dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class SmsRequestConfirmListener implements View.OnClickListener {

    public final PhoneCheckClickListener listener;
    public final Dialog dialog;

    public SmsRequestConfirmListener(PhoneCheckClickListener onClickListener, Dialog dialog) {
        this.listener = onClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        dialog.dismiss();
    }
}
