/*
 * The login screen, with two in-screen modes, phone plus password and phone plus verification
 * code, and QQ and WeChat buttons. Each login is started through UserManager with a request code
 * (1 password, 2 QQ, 3 WeChat, 32 verification code). The result comes back through the
 * RequestCallback methods onSuccess and onError. On success the user is recorded, any pending
 * FragmentSpec or intent is started, the phone is saved to preferences, "login_success" is
 * dispatched, and the activity finishes. The phone saved in preferences also pre-fills both phone
 * fields on the next visit.
 */
package com.pelmebex.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.SignInLoadingDialog;
import com.tencent.tauth.Tencent;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import unnamed.AnalyticsUtil;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.CodecHolder;
import unnamed.GetTimeApi;
import unnamed.LoginDialogDismissListener;
import unnamed.LotteryDialogs;
import unnamed.LoginRedirectListener;
import unnamed.LoginTextClickListener;
import unnamed.PasswordRecoverFragment;
import unnamed.QqLoginListener;
import unnamed.ResourceUtils;
import unnamed.RequestCallback;
import unnamed.ObjectHolder;
import unnamed.SetPasswordFragment;
import unnamed.RequestErrorHandler;
import unnamed.TypedDelegate;
import unnamed.JsCommand;

public class LoginActivity extends ActivityBase implements View.OnClickListener, RequestCallback {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Starts this activity directly with a null "fragment-spec" extra, so fragmentSpec is null in
     * onCreate and nothing extra is opened after login.
     */
    public static void startLogin(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, LoginActivity.class));
        intent.putExtra("fragment-spec", (Parcelable) null);
        context.startActivity(intent);
    }

    public static void startLoginWithSpec(Context context, FragmentSpec a) {
        // Does not start this activity itself. It shows a dialog whose listener receives a
        // HostActivity intent for the spec, or null when the spec is null.
        LotteryDialogs.showGotoLoginDialog(context, new LoginRedirectListener(context, a == null ? null : HostActivity.createIntent(context, a)));
    }

    /** The web pages' name for startLoginWithSpec. */
    public static void showLogin(Context context, FragmentSpec spec) {
        startLoginWithSpec(context, spec);
    }

    /**
     * Kept so onActivityResult can hand the QQ result to the Tencent SDK and onDestroy can clear
     * its callback.
     */
    public QqLoginListener qqLoginListener;
    public SignInLoadingDialog loadingDialog;
    public FragmentSpec fragmentSpec;
    /**
     * Read from the "need_start_intent" extra and started after a successful login; it may be
     * null.
     */
    public Intent needStartIntent;
    public UserManager userManager = null;
    public TextDeleteView phoneInput;
    public TextDeleteView phoneTextView;
    public TextDeleteView verificationCodeInput;
    public TextView registerText;

    public LinearLayout passwordContainer;
    public LinearLayout verificationContainer;

    /**
     * False means password mode; the register button toggles it and swaps the visible container.
     */
    public boolean verificationMode = false;
    /**
     * Set from preferences in onCreate or after a login; onDestroy compares it with the phone
     * field.
     */
    public String lastLoginPhone = null;
    public String appId;
    @Override
    public void onClick(View view) {
        int id = view.getId();
       if (id == R.id.submit) {
            // Hides the soft keyboard before either login path runs.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (verificationMode) {
                String phone = phoneTextView.getText();
                String verificationCode = verificationCodeInput.getText();
                if (!UserManager.ensurePhoneValid(phone, this))
                    return;
                if (TextUtils.isEmpty(verificationCode)) {
                    AppUtils.showToastAtPosition(this, 0, "");
                    return;
                }
                // Request code 32 is the verification-code branch in onSuccess; this activity is
                // passed as the callback.
                userManager.doLoginWithVerificationCode(32, phone, this.appId, "app", verificationCode, SysInfo.channel, this);
                showLoading();

            } else {
                // Looked up again by id; these are the same views that phoneInput and the password
                // field refer to.
                String phone = ((TextDeleteView) findViewById(R.id.phone)).getText();
                String password = ((TextDeleteView) findViewById(R.id.password)).getText();
                if (!UserManager.ensurePhoneValid(phone, this))
                    return;
                if (TextUtils.isEmpty(password)) {
                    AppUtils.showToastAtPosition(this, 0, "");
                    return;
                }
                // Request code 1 matches the phone-password branch in onSuccess.
                userManager.doLoginWithUsername(1, phone, password, this);
                showLoading();
            }
        } else if (id == R.id.qq) {
            try {
                // The returned listener is kept for onActivityResult. If this call throws, a toast
                // is shown and the loading dialog is not opened.
                qqLoginListener = userManager.asyncLoginWithQQ(2, this, this);
                loadingDialog.show();
            } catch (Exception ex) {
                AppUtils.showToastSafe(ResourceUtils.getString(R.string.no_open_qq), this);
            }
        } else if (id == R.id.wx_friend) {
            // WeChat login is attempted only when its package is installed; otherwise a toast is
            // shown and nothing else happens.
            boolean weixinInstalled = AppUtils.isPackageInstalled(this, "com.tencent.mm");
            if (!weixinInstalled) {
                AppUtils.showToastSafe(ResourceUtils.getString(R.string.no_open_weixin), this);
                return;
            }
            userManager.asyncLoginWithWexin(3, this, this);
            loadingDialog.show();
        } else if (id == R.id.password_recover) { // 忘记密码
            // onActivityResult only handles 11101 and 2009, so the result of request 2010 is not
            // acted on here.
            HostActivity.startFragmentSpecForResult(this, 2010, new FragmentSpec(PasswordRecoverFragment.class.getName(), null));
            return;
        } else if (id == R.id.register) { // 切换登录方式
            // Switching from verification mode back to password mode; the else branch below does
            // the reverse.
            if (verificationMode) {
                verificationMode = false;
                getDelegate();
                RequestErrorHandler.setHeaderTitle(this, "");
                registerText.setText("");
                passwordContainer.setVisibility(View.VISIBLE);
                verificationContainer.setVisibility(View.GONE);
                View focusView = phoneInput.editText;
                // Focus and the keyboard are requested only while the activity is not finishing.
                if (!this.isFinishing()){
                    focusView.setFocusable(true);
                    focusView.setFocusableInTouchMode(true);
                    focusView.requestFocus();
                    // 显示输入法
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            } else {
                verificationMode = true;
                getDelegate();
                RequestErrorHandler.setHeaderTitle(this, "");
                registerText.setText("");
                verificationContainer.setVisibility(View.VISIBLE);
                passwordContainer.setVisibility(View.GONE);
                View focusView = phoneTextView.editText;
                if (!this.isFinishing()) {
                    focusView.setFocusable(true);
                    focusView.setFocusableInTouchMode(true);
                    focusView.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }

            }

        }
    }

    /**
     * Validates the trimmed phone from the verification-mode field. Only if it passes does it send
     * request 48 through GetTimeApi, with a CodecHolder bound to the given TextView.
     */
    public final void sendVerificationCode(TextView getText) {
        String userPhone = phoneTextView.getText().trim();
        boolean isValid = UserManager.ensurePhoneValid(userPhone, this);
        if (isValid) {
            GetTimeApi api = GetTimeApi.INSTANCE;
            String phone = phoneTextView.getText().trim();
            CodecHolder callback = new CodecHolder(this, getText, (byte) 3, false);
            api.requestTime(48, new ObjectHolder(api, phone, "1", callback, (byte) 3));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getDelegate();
        RequestErrorHandler.setHeaderTitle(this, "");
        getDelegate().bindBackButton(this);
        // Clicks on these five ids under the root view all go to onClick.
        AppUtils.setClickListeners(findViewById(R.id.view_root), this, R.id.register, R.id.password_recover, R.id.wx_friend, R.id.qq, R.id.submit);
        String qqAppId = AppUtils.getMetaDataString(this, "QQ_APP_ID", "");
        String weixinAppId = AppUtils.getMetaDataString(this, "WEIXIN_APP_ID", "");
        boolean thirdPartySdkRegistered = SysInfo.isThirdPartySdkRegistered();
        // The QQ button is hidden when the third-party SDK is not registered or the QQ app id
        // meta-data is empty.
        if (!thirdPartySdkRegistered || TextUtils.isEmpty(qqAppId)) {
            AppUtils.setVisibility(findViewById(R.id.qq), View.GONE);
        }
        if (!thirdPartySdkRegistered || TextUtils.isEmpty(weixinAppId)) {
            AppUtils.setVisibility(findViewById(R.id.wx_friend), View.GONE);
        }
        // && binds tighter than ||, so the label hides when the SDK is unregistered, or when both
        // app ids are empty.
        if (!thirdPartySdkRegistered || TextUtils.isEmpty(qqAppId) && TextUtils.isEmpty(weixinAppId)) {
            AppUtils.setVisibility(findViewById(R.id.thirty_txt), View.GONE);
        }

        // For this one package name the QQ button is hidden whatever the checks above decided.
        if (SysInfo.packageName.equals("fucaithreed.main")) {
            AppUtils.setVisibility(findViewById(R.id.qq), View.GONE);
        }

        userManager = UserManager.getInstance();
        Intent intent = getIntent();
        // Null when started through startLogin or when the extra is absent.
        fragmentSpec = intent.getParcelableExtra("fragment-spec");
        needStartIntent = intent.getParcelableExtra("need_start_intent");
        phoneInput = (TextDeleteView) findViewById(R.id.phone);
        phoneTextView = (TextDeleteView) findViewById(R.id.phoneTextView);
        verificationCodeInput = (TextDeleteView) findViewById(R.id.verificationCode);
        registerText = (TextView) findViewById(R.id.register);

        // password
        passwordContainer = (LinearLayout) findViewById(R.id.passwordContainer);
        // verification
        verificationContainer = (LinearLayout) findViewById(R.id.verificationContainer);

        // The UI starts in password mode, matching verificationMode's initial false.
        registerText.setText("");
        passwordContainer.setVisibility(View.VISIBLE);
        verificationContainer.setVisibility(View.GONE);

        TextView getCode = (TextView) findViewById(R.id.getCode);
        getCode.setOnClickListener( new LoginTextClickListener(this, getCode));
        // Both phone fields are pre-filled only if the stored value passes isPhoneNumber.
        // Otherwise lastLoginPhone stays null, and onDestroy removes nothing.
        String userPhone = AppPrefs.instance.preferences.getString("key_last_login_phone", null);
        if (AppUtils.isPhoneNumber(userPhone)) {
            phoneInput.editText.setText(userPhone);
            phoneTextView.editText.setText(userPhone);
            lastLoginPhone = userPhone;
        }
        loadingDialog = new SignInLoadingDialog(this, R.style.load_dialog_style);
        loadingDialog.initView();
        // The text is non-empty, so the else branch sets it on descView and makes descView
        // visible.
        String loadingText = "正在快捷登录中";
        if (TextUtils.isEmpty(loadingText)) {
            if (loadingDialog.descView != null) {
                loadingDialog.descView.setText("");
                loadingDialog.descView.setVisibility(View.GONE);
            }
        } else {
            if (loadingDialog.descView != null) {
                loadingDialog.descView.setText(loadingText);
                loadingDialog.descView.setVisibility(View.VISIBLE);
            }
        }
        // The dialog can't be dismissed by an outside touch; its ivClose view handles dismissal
        // through LoginDialogDismissListener.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.findViewById(R.id.ivClose).setOnClickListener(new LoginDialogDismissListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The listener's callback is cleared so it no longer holds one once this activity is
        // destroyed.
        if (qqLoginListener != null) {
            qqLoginListener.callback = null;
        }
        // If the password-mode phone field no longer matches the saved phone, the saved value is
        // removed synchronously with commit.
        if (lastLoginPhone != null && !lastLoginPhone.equals(phoneInput.getText())) {
            AppPrefs.instance.editor.remove("key_last_login_phone").commit();
        }

    }

    @Override
    public final boolean onError(int deltaCode, Object currentId, Object totalStages) {
        dismissLoading();
        loadingDialog.dismiss();
        return super.onError(deltaCode, currentId, totalStages);
    }

    @Override
    public final void onSuccess(int requestCode, Object result, Object textObj) {
        String method = "";
        // Only the QQ and WeChat branches dismiss loadingDialog, since the phone logins used
        // showLoading instead. Code 4 comes from the set-password result in onActivityResult.
        if (requestCode == 1) {
            method = "";
            AppUtils.showToastAtPosition(this, 0, "手机号登录成功");
        } else if (requestCode == 2) {
            method = "";
            loadingDialog.dismiss();
            AppUtils.showToastAtPosition(this, 0, "");
        } else if (requestCode == 3) {
            method = "";
            loadingDialog.dismiss();
            AppUtils.showToastAtPosition(this, 0, "微信登录成功");
        } else if (requestCode == 4) {
            method = "";
        } else if (32 == requestCode) {
            AppUtils.showToastAtPosition(this, 0, "验证码登录成功");
        }

        // For code 4 this is the User read from the "user" extra; otherwise it is whatever the
        // login request returned.
        User user = (User) result;
        UserManager.getInstance().onUserLogin(user, this);
        AnalyticsUtil.logEvent("login_success", "method", method);
        dismissLoading();
        // The pending FragmentSpec and intent are both started before finish, so the user lands on
        // them after this screen closes.
        if (fragmentSpec != null) {
            HostActivity.startFragmentSpec(this, fragmentSpec);
        }

        if (needStartIntent != null) {
            startActivity(needStartIntent);
        }
        // Saves the password-mode phone field's text whichever login method succeeded.
        lastLoginPhone = phoneInput.getText().toString();
        AppPrefs.instance.putString("key_last_login_phone", lastLoginPhone);
        TypedDelegate.getInstance().dispatch("login_success");
        TypedDelegate.getInstance().dispatch(new JsCommand(this, "login_success"));
        // A user with a phone but no password is sent to SetPasswordFragment for request 2009.
        if (!User.getCurrentUser().hasPassword && !TextUtils.isEmpty(User.getCurrentUser().getUserProfile().phone)) {
            HostActivity.startFragmentSpecForResult(this,2009, new FragmentSpec(SetPasswordFragment.class.getName(), null));
        }

        this.finish();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 11101 goes to the Tencent SDK only while a QQ login listener exists; otherwise it
        // falls through to the checks below.
        if (qqLoginListener != null && requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
            return;
        }
        // A successful set-password result reads the "user" extra and replays onSuccess with code
        // 4.
        if (requestCode == 2009 && resultCode == RESULT_OK) {
            User user = data.getParcelableExtra("user");
            onSuccess(4, user, null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the showLoading indicator each time the activity returns to the foreground;
        // loadingDialog is not touched here.
        dismissLoading();
    }
}
