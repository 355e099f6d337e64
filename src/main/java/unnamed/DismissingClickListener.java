/*
 * Forwards each click to the wrapped CopyShareClickListener and then dismisses the dialog; if that
 * listener throws, the dismiss step is skipped.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissingClickListener implements View.OnClickListener {

  public final CopyShareClickListener listener;
  public final Dialog dialog;

  public DismissingClickListener(CopyShareClickListener listener, Dialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    listener.onClick(v);
    dialog.dismiss();
  }
}
