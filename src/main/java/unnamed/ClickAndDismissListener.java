/*
 * Forwards a click to the wrapped listener and then dismisses the dialog, so the listener runs
 * while the dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ClickAndDismissListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final Dialog dialog;

    public ClickAndDismissListener(View.OnClickListener confirmClickListener, Dialog popupWindow) {
        this.listener = confirmClickListener;
        this.dialog = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick(view);
        this.dialog.dismiss();
    }
}
