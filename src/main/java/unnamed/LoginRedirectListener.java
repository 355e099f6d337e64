/*
 * On a click on btn_ok, starts LoginActivity with the given intent attached as the
 * need_start_intent extra; clicks on any other view do nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelmebex.core.R$id;
import com.pelmebex.login.LoginActivity;

public final class LoginRedirectListener implements View.OnClickListener {
    public final Context context;
    public final Intent resultIntent;

    public LoginRedirectListener(Context context, Intent resultIntent) {
        this.context = context;
        this.resultIntent = resultIntent;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R$id.btn_ok) {
            Intent intent = new Intent();
            ComponentName component = new ComponentName(this.context, LoginActivity.class);
            // The stored intent is only carried as an extra and is not started here; the explicit
            // component targets LoginActivity through the held context.
            intent.setComponent(component).putExtra("need_start_intent", this.resultIntent);
            this.context.startActivity(intent);
        }

    }
}
