/*
 * Forwards a view click to the wrapped listener, then dismisses the dialog, so the listener runs
 * while the dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框点击监听器，处理对话框中的点击事件
 */
public final class FilterResultOperationDialogListener implements View.OnClickListener {
    public final NumberPickClickListener listener;
    public final Dialog dialog;

    public FilterResultOperationDialogListener(NumberPickClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dismiss();
    }
}
