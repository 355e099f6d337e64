/*
 * Click handler that forwards the click to a save-to-notes confirm listener and then dismisses the
 * dialog, in that order.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框点击委托(原有的点击事件后，再点击关闭对话框)
 */
public final class OptionDismissClickListener  implements View.OnClickListener {
    public final  SaveToNotesConfirmListener option;
    public final Dialog dialog;

    public OptionDismissClickListener(SaveToNotesConfirmListener option, Dialog dialog) {
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If the option's handler throws, the dismiss is skipped.
        this.option.onClick(v);
        this.dialog.dismiss();
    }
}
