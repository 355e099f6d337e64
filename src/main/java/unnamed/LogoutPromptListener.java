/*
 * Handles a logout button click. A logged-out user gets a toast saying they are not logged in, and
 * a logged-in user gets a titleless dialog asking whether to log out.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.TwoButtonDialog;

public final class LogoutPromptListener implements View.OnClickListener {
    public final MoreFragmentActivityBase activity;

    public LogoutPromptListener(MoreFragmentActivityBase moreFragmentActivityBase) {
        this.activity = moreFragmentActivityBase;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        boolean loggedIn = User.isCurrentUserLogin();
        MoreFragmentActivityBase moreFragmentActivityBase = this.activity;
        if (!loggedIn) {
            AppUtils.showToastSafe("您尚未登录", moreFragmentActivityBase);
            return;
        }
        int i = MoreFragmentActivityBase.initialPosition;
        // The buttons read "yes" and "cancel", and a press is handled by a mode-2
        // ConfirmDialogListener2 given the activity twice.
        TwoButtonDialog dialog = new TwoButtonDialog(moreFragmentActivityBase);
        dialog.hideTitle();
        dialog.contentView.setText("确定要退出登录？");
        dialog.setButtonTexts("是的", "取消");
        dialog.buttonListener = new ConfirmDialogListener2(moreFragmentActivityBase, moreFragmentActivityBase, (byte) 2);
        dialog.show();
    }
}
