/*
 * Wraps a click handler so that each click first runs the delegate and then dismisses the given
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框点击委托(原有的点击事件后，再点击关闭对话框)
 */
public final class DelegatingDismissClickListener implements View.OnClickListener {
    public final OnClickDelegate delegate;
    public final Dialog dialog;

    public DelegatingDismissClickListener(OnClickDelegate delegate, Dialog dialog) {
        this.delegate = delegate;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The delegate runs before dismiss, so if it throws, the dialog stays shown.
        this.delegate.onClick(v);
        this.dialog.dismiss();
    }
}
