/*
 * Lets the user set a password. onCreateView inflates the form, registers this fragment with
 * UserManager, restyles the header back button and focuses the password field with the keyboard
 * forced visible. Tapping submit validates the input, shows loading and sends the new password,
 * with an empty old one, through asyncUpdateUserInfo. onSuccess shows a toast, marks the current
 * user as having a password, saves the login and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R$dimen;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.TextDeleteView;
import com.pelmebex.login.UserManager;

public class SetPasswordFragment extends SpecFragment implements View.OnClickListener, RequestCallback, ArgEventHandler {
    public View rootView;
    public UserManager userManager;
    public TextDeleteView passwordInput;

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Clicks on other views, and passwords rejected by ensurePasswordValid, do nothing.
        if (v.getId() == R$id.submit && UserManager.ensurePasswordValid(this.passwordInput.getText(), context)) {
            // Flat key and value pairs for mapOf: the old password is sent empty and the new one
            // is trimmed.
            String[] args = {"passwd_old", "", "passwd_new", this.passwordInput.getText().trim()};
            this.showLoading();
            // The result arrives through this fragment's RequestCallback methods under code 1002.
            this.userManager.asyncUpdateUserInfo(1002, AppUtils.mapOf(args), this);
        }
    }

    @Override
    public final void onSuccess(int code, Object data, Object extra) {
        AppUtils.showToastSafe("密码设置成功", DoubleBallApplication.instance);
        // hasPassword is set, and the saved login with it, only when a current user exists. The
        // activity finishes either way.
        if (User.getCurrentUser() != null) {
            User.getCurrentUser().hasPassword = true;
            User.saveLoginInfo(getActivity(), User.getCurrentUser());
        }

        this.getActivity().finish();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R$layout.fragment_register, container, false);
        this.rootView = rootView;
        AppUtils.setClickListeners(rootView, this, R$id.submit);
        applySpecTitle("设置密码", rootView);
        getPageHelper().bindBackButton(rootView);
        // userManager is set only here, so onClick relies on onCreateView having run first.
        this.userManager = UserManager.getInstance();
        this.userManager.registerActionListener(this);
        ImageView backButton = (ImageView) this.rootView.findViewById(R$id.page_header_back_btn);
        // The back button gets a different drawable and a left margin from dimens_25_dp.
        backButton.setBackgroundResource(R$drawable.image_update_delete);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        params.leftMargin = (int) ResourceUtils.getDimension(R$dimen.dimens_25_dp);
        passwordInput = (TextDeleteView) rootView.findViewById(R$id.ensurePassword);
        Activity activity = this.getActivity();
        View editText = this.passwordInput.editText;
        // Focus and the always-visible soft input mode are applied only while the activity is not
        // finishing.
        if (!activity.isFinishing()) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return rootView;
    }

    @Override
    public final void dispatch(int code, Object... args) {

    }
}
