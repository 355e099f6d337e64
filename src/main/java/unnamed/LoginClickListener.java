/*
 * Opens the login screen on click by calling LoginActivity.startLoginWithSpec with the context
 * captured at construction and a null second argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.pelmebex.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final Context context;

    public LoginClickListener(Context context) {
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        LoginActivity.startLoginWithSpec(context, null);
    }
}
