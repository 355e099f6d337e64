package unnamed;

import android.content.Context;
import android.view.View;

import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.login.UserManager;

/**
 * OK button of the logout dialog: closes it and sends the logout request; the reply
 * (MultiTypeHandler's default kind) logs the user out locally and tells the callback.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final RequestCallback callback;
    public final CommonDialog dialog;

    public LogoutClickListener(RequestCallback callback, CommonDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Context context = view.getContext();
        // 14: a kind with no role of its own in MultiTypeHandler's replies, so the default (logout) one runs.
        UserManager.getInstance().asyncRequestUserLogout(1001, new MultiTypeHandler(context, this, (byte) 14), context);
    }
}
