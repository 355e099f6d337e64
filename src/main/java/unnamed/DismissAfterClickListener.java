/*
 * Click handler that passes each click to its delegate and then dismisses the dialog; if the
 * delegate throws, the dismiss call is not reached.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 将点击事件转交给 delegate，然后关闭 Dialog。
 */
public final class DismissAfterClickListener implements View.OnClickListener {
    public final ActionDialogClickListener delegate;
    public final Dialog dialog;

    public DismissAfterClickListener(ActionDialogClickListener delegate, Dialog dialog) {
        this.delegate = delegate;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
        dialog.dismiss();
    }
}
