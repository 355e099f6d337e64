/*
 * Lets the user edit one account setting at a time, chosen by the type string: nickname, password
 * change, password set, or phone binding. The constructor shows the matching input zone, and
 * onClick validates that zone's input and starts an asynchronous UserManager request with a fixed
 * id, passing this dialog as the callback. onSuccess and onError get those ids back, dismiss the
 * activity's loading indicator and report the result; a successful request also calls
 * updateUserInfo and closes the dialog. Phone binding takes two steps: a registration check, then
 * an SMS verification fragment opened with this dialog in its pendingArgs, after which dispatch
 * event 104 performs the binding.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.TwoButtonDialog;
import com.pelmebex.login.TextDeleteView;
import com.pelmebex.login.UserManager;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class UserInfoUpdateDialog extends TwoButtonDialog implements RequestCallback, ArgEventHandler
{
    public final User user;
    public final ActivityBase activity;
    public final String type;
    public final UserManager userManager;
    
    public UserInfoUpdateDialog(final ActivityBase activityBase, final String type, final User user) {
        super(activityBase);
        this.setCanceledOnTouchOutside(false);
        this.user = user;
        this.activity = activityBase;
        this.type = type;
        this.userManager = UserManager.getInstance();
        this.setContentView(R.layout.userinfo_update_dialog);
        this.findViewById(R.id.ok).setOnClickListener(this);
        this.findViewById(R.id.cancel).setOnClickListener(this);
        // Any other type makes no zone visible here, and onClick then sends nothing for the ok
        // button.
        if ("nickname".equals(type)) {
            this.findViewById(R.id.zone1).setVisibility(View.VISIBLE);
            ((TextDeleteView)this.findViewById(R.id.nickname)).editText.setText(user.name);
        }
        else if ("password_change".equals(type)) {
            this.findViewById(R.id.zone2).setVisibility(View.VISIBLE);
        }
        else if ("password_set".equals(type)) {
            this.findViewById(R.id.zone3).setVisibility(View.VISIBLE);
        }
        else if ("phone".equals(type)) {
            this.findViewById(R.id.zone4).setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public final void dispatch(final int n, final Object... array) {
        // Event 104 expects at least three String arguments, forwarded in order to asyncBindPhone
        // under request id 1004; other event codes are ignored.
        if (n == 104) {
            this.userManager.asyncBindPhone(1004, (String)array[0], (String)array[1], (String)array[2], this);
        }
    }
    
    @Override
    public void onClick(final View view) {
        // Any view other than cancel is treated as the ok button.
        if (view.getId() == R.id.cancel) {
            this.dismiss();
        }
        else {
            final boolean isNickname = "nickname".equals(this.type);
            final UserManager userManager = this.userManager;
            final ActivityBase activity = this.activity;
            if (isNickname) {
                final String nickname = ((TextDeleteView)this.findViewById(R.id.nickname)).getText();
                // An unchanged nickname only shows a toast and sends no request.
                if (this.user.name.equals(nickname)) {
                    AppUtils.showToastSafe("\u6635\u79f0\u672a\u6539\u53d8", activity);
                    return;
                }
                // Request id 1001 marks the nickname update for onSuccess.
                userManager.asyncUpdateUserInfo(1001, AppUtils.mapOf("name", nickname), this);
                // Every showLoading here is undone by dismissLoading in onSuccess or onError, so
                // the two must stay paired.
                activity.showLoading();
            }
            else if ("password_set".equals(this.type) || "password_change".equals(this.type)) {
                String newPassword;
                String confirmedPassword;
                String oldPassword;
                // Setting a password has no old one, so oldPassword is sent as an empty string;
                // changing a password reads all three fields.
                if ("password_set".equals(this.type)) {
                    newPassword = ((TextDeleteView)this.findViewById(R.id.password_new3)).getText();
                    confirmedPassword = ((TextDeleteView)this.findViewById(R.id.password_new4)).getText();
                    oldPassword = "";
                }
                else {
                    newPassword = ((TextDeleteView)this.findViewById(R.id.password_new1)).getText();
                    confirmedPassword = ((TextDeleteView)this.findViewById(R.id.password_new2)).getText();
                    oldPassword = ((TextDeleteView)this.findViewById(R.id.password_old)).getText();
                }
                if ("password_set".equals(this.type)) {
                    if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmedPassword)) {
                        AppUtils.showToastSafe("\u8bf7\u8f93\u5165\u6240\u6709\u5185\u5bb9", activity);
                        return;
                    }
                    if (!newPassword.equals(confirmedPassword)) {
                        AppUtils.showToastSafe("\u4e24\u6b21\u8f93\u5165\u7684\u65b0\u5bc6\u7801\u4e0d\u4e00\u81f4", activity);
                        return;
                    }
                    if (newPassword.equals("")) {
                        AppUtils.showToastSafe("\u65b0\u5bc6\u7801\u4e0e\u8001\u5bc6\u7801\u4e00\u81f4\uff0c\u65e0\u9700\u66f4\u65b0", activity);
                        return;
                    }
                }
                // A password change also requires the old password to be non-empty.
                if ("password_change".equals(this.type)) {
                    if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmedPassword) || TextUtils.isEmpty(oldPassword)) {
                        AppUtils.showToastSafe("\u8bf7\u8f93\u5165\u6240\u6709\u5185\u5bb9", activity);
                        return;
                    }
                    if (!newPassword.equals(confirmedPassword)) {
                        AppUtils.showToastSafe("\u4e24\u6b21\u8f93\u5165\u7684\u65b0\u5bc6\u7801\u4e0d\u4e00\u81f4", activity);
                        return;
                    }
                }
                // Loading is shown before the request starts, and id 1002 sends both passwords in
                // one map under passwd_old and passwd_new.
                activity.showLoading();
                userManager.asyncUpdateUserInfo(1002, AppUtils.mapOf("passwd_old", oldPassword, "passwd_new", newPassword), this);
            }
            else if ("phone".equals(this.type)) {
                final String phone = ((TextDeleteView)this.findViewById(R.id.phone)).getText();
                // An invalid number stops here with a toast; a valid one is first checked for
                // registration under id 9999 before any binding.
                if (!AppUtils.isPhoneNumber(phone)) {
                    AppUtils.showToastSafe(ResourceUtils.getString(R.string.entrue_right_telephone), activity);
                    return;
                }
                userManager.doCheckPhoneRegistered(9999, phone, this);
            }
        }
    }
    
    @Override
    public final boolean onError(final int id, final Object result, final Object extras) {
        // The dialog stays open on error so the input can be retried, and the handler's return
        // value is passed back to the caller.
        this.activity.dismissLoading();
        return new RequestErrorHandler().showError(this.activity, result);
    }
    
    @Override
    public final void onSuccess(final int id, final Object result, final Object extras) {
        // Each id matches one started in onClick or dispatch; after any of them, updateUserInfo is
        // called and the dialog is dismissed, including after the SMS screen is opened.
        this.activity.dismissLoading();
        if (id == 1001) {
            AppUtils.showToastSafe("用户名修改成功", this.activity);
        }
        else if (id == 1002) {
            AppUtils.showToastSafe("密码修改成功", this.activity);
            if (User.getCurrentUser() != null) {
                // After a password is saved, the current user is marked as having one; the null
                // check covers the case with no current user.
                User.getCurrentUser().hasPassword = true;
            }
        }
        else if (id == 1004) {
            AppUtils.showToastSafe("手机号绑定成功", this.activity);
        }
        else if (id == 9999) {
            // the result tells whether the phone number is already registered
            if ((Boolean)result) {
                // A registered number only shows a message; result is unboxed, so it must be a
                // non-null Boolean.
                showDialog(this.getContext(), null, ResourceUtils.getString(R.string.toast_registered));
            }
            else {
                final String text = ((TextDeleteView)this.findViewById(R.id.phone)).getText();
                final ActivityBase activity = this.activity;
                // The fragment gets this dialog through a static field rather than the bundle,
                // which carries the phone, a null smsId and buziId 3.
                SmsVerificationFragment.pendingArgs = this;
                HostActivity.startFragmentSpec(activity, new FragmentSpec(SmsVerificationFragment.class.getName(), AppUtils.bundleOf("phone", text, "smsId", null, "buziId", "3")));
            }
        }
        this.userManager.updateUserInfo(this.getContext());
        this.dismiss();
    }
}
