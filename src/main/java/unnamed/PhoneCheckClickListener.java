package unnamed;

import android.view.View;

import com.pelmebex.core.R$id;

public final class PhoneCheckClickListener implements View.OnClickListener {
    public final PasswordRecoverFragment fragment;

    public PhoneCheckClickListener(PasswordRecoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the OK button does anything.
        if (v.getId() == R$id.btn_ok) {
            final PasswordRecoverFragment host = this.fragment;
            // The phone is read before showLoading, so the check uses the value captured first.
            String str = host.phone;
            host.showLoading();
            host.userManager.doCheckPhoneRegistered(1, str, host);
        }
    }
}
