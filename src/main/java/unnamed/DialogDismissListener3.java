/*
 * Click listener that only dismisses the dialog it was built with; the clicked view is ignored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 按钮点击，Dialog Dismiss 监听器
 *
 */
public final class DialogDismissListener3 implements View.OnClickListener {


    public final Dialog dialog;

    public DialogDismissListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
