/*
 * Forwards a click to the login activity, asking it to send a verification code with the text view
 * captured at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.pelmebex.login.LoginActivity;

public final class LoginTextClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final TextView textView;

    public LoginTextClickListener(LoginActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        LoginActivity activity = this.activity;
        TextView textView = this.textView;

        int flags = LoginActivity.DEFAULT_FLAGS;

        activity.sendVerificationCode(textView);
    }
}
