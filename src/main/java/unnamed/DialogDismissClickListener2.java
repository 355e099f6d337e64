package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener2 implements View.OnClickListener {
   public final CancelClickListener2 listener;
   public final Dialog dialog;

   public DialogDismissClickListener2(CancelClickListener2 listener, Dialog dialog) {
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
