/*
 * Click listener that dismisses the login activity's loading dialog, reading the dialog from the
 * activity at click time, so it must be set by then.
 */
package unnamed;

import android.view.View;

import com.pelmebex.login.LoginActivity;

public final class LoginDialogDismissListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginDialogDismissListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadingDialog.dismiss();
    }
}
