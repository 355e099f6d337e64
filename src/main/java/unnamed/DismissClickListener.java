package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

  public final Dialog dialog;

  /** Also serves CommonDialog, which is a Dialog. */
  public DismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    // Only closes the dialog; no other action is taken.
    this.dialog.dismiss();
  }
}
