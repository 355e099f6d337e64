/*
 * Wraps a MyNumOperationListener so that a click is handled by it first and then closes the
 * dialog. Because of this order, the listener runs while the dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class MyNumOperationDialogListener implements View.OnClickListener {
    public final MyNumOperationListener listener;
    public final Dialog dialog;

    public MyNumOperationDialogListener(MyNumOperationListener listener, Dialog dialog) {
        this.listener=listener;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        dialog.dismiss();
    }
}
