/*
 * Click listener that closes the given CommonDialog; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

/**
 * 按钮点击，Dialog Dismiss 监听器
 */
public final class NoDrawNoticeOkListener implements View.OnClickListener {

    public final CommonDialog dialog;

    public NoDrawNoticeOkListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
