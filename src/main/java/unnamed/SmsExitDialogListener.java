/*
 * Passes a dialog button click to the wrapped SmsExitCancelListener, which acts only for
 * btn_cancel; the dialog is dismissed whatever the clicked id is.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class SmsExitDialogListener implements View.OnClickListener {
   public final SmsExitCancelListener listener;
   public final Dialog dialog;

   public SmsExitDialogListener(SmsExitCancelListener listener, Dialog dialog) {
      this.listener = listener;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // The wrapped listener runs before the dialog is dismissed.
      this.listener.onClick(view);
      this.dialog.dismiss();
   }
}
