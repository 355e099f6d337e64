/*
 * Runs a phone-based password reset or phone binding screen, with the mode taken from the
 * binding_phone argument. The phone step validates the number and asks for confirmation. Server
 * replies arrive in onSuccess keyed by request id: 1 gives a Boolean about the phone, 1001 gives
 * an SMS id and opens SMS verification with request code 2001, and 2 confirms the reset.
 * onActivityResult turns a successful 2001 result into the password step. submit_password sends
 * phone, password, smsId and smsCode together, so the SMS fields must already be filled.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.core.R;
import com.pelmebex.core.view.TwoButtonDialog;
import com.pelmebex.login.EditTextDeleteView;
import com.pelmebex.login.TextDeleteView;
import com.pelmebex.login.UserManager;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public class PasswordRecoverFragment extends SpecFragment
        implements View.OnClickListener, RequestCallback {
    public View rootView;
    public TextDeleteView phoneView;
    public EditTextDeleteView passwordView;

    public UserManager userManager;
    public GetTimeApi timeApi;

    /**
     * These fill in step by step during the flow, and all of them except bindingMode are sent with
     * the final reset call.
     */
    public String phone;
    public String smsCode;
    public String smsId;
    public String password;
    /**
     * 0 is forgot password, 1 is bind phone, and 2 is set password with the SMS data passed in the
     * arguments. Any other value leaves the title empty.
     */
    public int bindingMode;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_password_recover, container, false);
        userManager = UserManager.getInstance();
        timeApi = GetTimeApi.INSTANCE;

        // getArguments must be non-null here. A missing key falls back to mode 0.
        bindingMode = getArguments().getInt("binding_phone", 0);

        phoneView = rootView.findViewById(R.id.phone);

        String title = "";
        if (bindingMode == 0) {
            title = "忘记密码";
            phoneView.editText.setHint("请输入您的手机号");
        } else if (bindingMode == 1) {
            title = "绑定手机号";
            phoneView.editText.setHint("请输入您要绑定的手机号");
        } else if (bindingMode == 2) {
            title = "设置密码";
            smsCode = getArguments().getString("smsCode");
            smsId = getArguments().getString("smsId");
            phone = getArguments().getString("phone");
            AppUtils.setTextView(rootView.findViewById(R.id.phone_recover),
                    AppUtils.formatGroupedNumber(phone));
            showResetPasswordZone();
        }

        applySpecTitle(title, rootView);

        phoneView.alertText.setText(R.string.mobile_number);
        // Phone input is capped at 11 characters.
        phoneView.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneView.editText.addTextChangedListener(new TextWatcherDispatcher(this,
                (byte) 5));

        AppUtils.setClickListeners(rootView, this, R.id.submit_password,
                R.id.submit_phone);

        return rootView;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode,
                                       final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches the request code used when the 1001 reply opens verification. Any result other
        // than RESULT_OK closes the whole activity instead of going back to the phone step.
        if (requestCode == 2001) { // sms verification
            if (resultCode == Activity.RESULT_OK) {
                smsCode = data.getStringExtra("smsCode");
                smsId = data.getStringExtra("smsId");
                // The verified phone is only displayed. The reset call uses the phone field that
                // was set when the phone was submitted.
                String verifiedPhone = data.getStringExtra("phone");

                AppUtils.setTextView(rootView.findViewById(R.id.phone_recover),
                        AppUtils.formatGroupedNumber(verifiedPhone));

                showResetPasswordZone();
                applySpecTitle("设置密码", rootView);
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * passwordView is assigned only here, so the submit_password branch relies on this having run
     * first. The new password is capped at 16 characters.
     */
    public final void showResetPasswordZone() {
        rootView.findViewById(R.id.zone1).setVisibility(View.GONE);
        rootView.findViewById(R.id.zone2).setVisibility(View.VISIBLE);

        passwordView = rootView.findViewById(R.id.password);
        passwordView.alertText.setText("新登录密码");
        passwordView.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();

        int id = v.getId();
        if (id == R.id.submit_phone) {
            phone = phoneView.getText();
            // An invalid phone stops the flow here. Otherwise a confirmation dialog shows the
            // grouped number, and OK and Cancel share one listener object that wraps a
            // PhoneCheckClickListener for this fragment.
            if (UserManager.ensurePhoneValid(phone, context)) {
                final String enteredPhone = phone;
                Dialog dialog = new Dialog(context, R.style.common_dialog);
                dialog.setContentView(R.layout.dialog_sure_request_sms);
                SmsRequestConfirmListener confirmListener = new SmsRequestConfirmListener(new PhoneCheckClickListener(this),
                        dialog);

                AppUtils.setTextView(dialog.findViewById(R.id.text_phone),
                        AppUtils.formatGroupedNumber(enteredPhone));
                dialog.findViewById(R.id.btn_ok).setOnClickListener(confirmListener);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(confirmListener);
                dialog.show();
            }
        } else if (id == R.id.submit_password) {
            password = passwordView.getText();
            if (UserManager.ensurePasswordValid(password, getActivity())) {
                // Sends the reset with the phone, smsId and smsCode stored earlier in the flow.
                userManager.doResetPassword(2, phone, password, smsId, smsCode, this);
            }
        }
    }

    @Override
    public final void onSuccess(int requestId, Object result, Object raw) {
        if (requestId == 1) {
            dismissLoading();

            if (bindingMode == 1) { // binding mobile
                // In binding mode, a true result means the number is already bound, so only a
                // notice is shown.
                if ((Boolean) result) {
                    String string = "该手机号已被绑定";
                    TwoButtonDialog.showDialog(getContext(),
                            null, string);
                } else {
                    // Otherwise the pending flag is raised, verification opens with request code
                    // 1101, business id 3 and no SMS id, and then this activity finishes.
                    SmsVerificationFragment.pendingBindFlag = true;
                    Bundle bundle = AppUtils.bundleOf("phone", phone, "smsId", null,
                            "buziId", "3");
                    HostActivity.startFragmentSpecForResult(
                            getActivity(), 1101, new FragmentSpec(
                                    SmsVerificationFragment.class.getName(), bundle));
                    getActivity().finish();
                }
            } else { // reset password
                if ((Boolean) result) { // user phone registered
                    String registeredPhone = phone;
                    String buzi = "2";
                    GetTimeApi smsPresenter = timeApi;
                    // Modes 0 and 2 land here. Code 1001 is requested with a holder that carries
                    // the phone, business id 2 and this fragment.
                    smsPresenter.requestTime(1001, new ObjectHolder(smsPresenter, registeredPhone, buzi, this, (byte) 3));
                } else {
                    TwoButtonDialog.showDialog(
                            getActivity(), "失败", "手机号未注册，无法重置密码。");
                }
            }
        } else if (requestId == 1001) {
            // result is cast to the SMS id string. Verification opens with request code 2001, and
            // its answer arrives in onActivityResult.
            Activity activity = getActivity();
            Bundle bundle = AppUtils.bundleOf("phone", phone, "smsId",
                    (String) result, "buziId", "2");
            HostActivity.startFragmentSpecForResult(
                    activity, 2001, new FragmentSpec(
                            SmsVerificationFragment.class.getName(), bundle));
        } else if (requestId == 2) {
            Activity activity = getActivity();

            // Does nothing if the fragment is no longer attached. Otherwise the phone is saved
            // under the key phone in the config preferences before the activity closes.
            if (activity != null) {
                AppUtils.showToastSafe("重置密码成功，请登录", getActivity());
                activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("phone", phone).apply();
                activity.finish();
            }
        }
    }
}
