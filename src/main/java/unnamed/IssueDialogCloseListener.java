/*
 * Click listener whose only action is dismissing the dialog given at construction, whatever view
 * was clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框点击监听器，处理对话框关闭按钮的点击事件
 */
public final class IssueDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public IssueDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
