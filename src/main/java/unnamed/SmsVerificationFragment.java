/*
 * Drives code entry for one phone number. onCreateView takes the static handoff values and the
 * phone, smsId and buziId arguments, and registers an SMSReceiver linked back to this fragment. It
 * then either requests a code or starts a countdown. Event 103 in dispatch fills the input from a
 * digit run and releases the timers and receiver. onClick submits, offers resends while sendCount
 * allows, or opens the exit dialog. onDestroy calls releaseTimers again so the receiver does not
 * outlive the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;
import com.pelmebex.core.view.TwoButtonDialog;
import com.pelmebex.login.EditTextDeleteView;
import com.pelmebex.login.UserManager;
import com.pelmebex.sms.SMSReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen for entering the SMS code sent to phone. Incoming SMS can fill the code through dispatch,
 * and submit takes one of two paths chosen by bindingPhone.
 */
public class SmsVerificationFragment extends SpecFragment implements View.OnClickListener, ArgEventHandler {
    /**
     * Starts at 1. onCreateView adds one when it requests a code itself, and the resend button
     * compares it with 3.
     */
    public int sendCount = 1;
    public View rootView;
    public TextView waitText;
    public TextView sendCodeText;
    /**
     * Cleared the first time resend is pressed past the limit, so that branch starts voiceTimer
     * once and later presses only show the dialog.
     */
    public boolean canSendVoice = true;
    public String phone;
    public TextView submitButton;
    public EditTextDeleteView codeInput; //验证码输入框
    public GetTimeApi presenter;
    public String smsId;
    public String buziId;
    public CountdownTimer countdownTimer;
    public CountdownTimer voiceTimer;
    public boolean bindingPhone = false;
    public static boolean pendingBindFlag = false;
    public SMSReceiver smsReceiver;
    public static UserInfoUpdateDialog pendingArgs;
    public ArgEventHandler pendingListener;
    public final TextWatcherDispatcher textWatcher = new TextWatcherDispatcher(this, (byte) 7);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pendingArgs and pendingBindFlag are static handoffs, so they are taken and cleared here
        // and a later instance does not pick up the same listener or bind mode.
        pendingListener = pendingArgs;
        pendingArgs = null;
        bindingPhone = pendingBindFlag;
        pendingBindFlag = false;
        // Arguments must be set before the view is created; without them getArguments() returns
        // null and this line throws.
        BaseBundle args = getArguments();
        phone = args.getString("phone");
        smsId = args.getString("smsId");
        buziId = args.getString("buziId");

        rootView = inflater.inflate(R.layout.fragment_sms_verification, container, false);
        //手机号
        AppUtils.setTextView(rootView.findViewById(R.id.phone), AppUtils.formatGroupedNumber(phone));
        applySpecTitle("设置密码", rootView);
        presenter = GetTimeApi.INSTANCE;
        // On a recreated view, the earlier receiver is unregistered before a new one is
        // registered. A failure there, such as a receiver that is no longer registered, is only
        // printed.
        if (smsReceiver != null) {
            try {
                getContext().unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        smsReceiver = new SMSReceiver();
        // The receiver is registered on getContext(). Besides releaseTimers, only the recreation of the view
        // above unregisters it.
        getContext().registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        smsReceiver.smsVerificationFragment = this;
        waitText = rootView.findViewById(R.id.text_wait);
        sendCodeText = rootView.findViewById(R.id.send_code); //重新发送
        submitButton = rootView.findViewById(R.id.submit);
        codeInput = rootView.findViewById(R.id.vcode); //验证码输入框
        codeInput.alertText.setText("短信验证码:");
        // Input is capped at 4 characters, and dispatch only accepts digit runs of 4 or more.
        codeInput.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        codeInput.editText.addTextChangedListener(textWatcher);
        AppUtils.setClickListeners(rootView, this, R.id.send_code, R.id.submit);
        // With no smsId, a code is requested through presenter with request code 1, and that
        // counts as one send. With an smsId, the countdown built with buziId starts at once.
        if (TextUtils.isEmpty(smsId)) { //如果不存在短信id
            showLoading();
            sendCount++;
            presenter.requestTime(1, new ObjectHolder(presenter, phone, buziId, new MultiModeCallback(SmsVerificationFragment.this, (byte) 27), (byte) 3));
        } else {
            countdownTimer = new CountdownTimer(this, buziId);
            countdownTimer.start();
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle arguments) {
        super.onViewCreated(view, arguments);
        // The back button listener is attached here, after onCreateView has set rootView.
        AppUtils.setClickListeners(rootView, this, R.id.page_header_back_btn);
    }

    /**
     * Each call opens a new exit dialog and then returns true.
     */
    @Override
    public final boolean isTitleBarVisible() {
        showExitDialog(); //显示退出对话框
        return true;
    }

    @Override
    public final void dispatch(int code, Object... args) {
        String code1 = null;
        if (code == 103) {
            // For event 103, args[0] must be a String; other event codes are ignored.
            String ss = (String) args[0];
            if (ss != null && ss.indexOf("验证码") != -1) {
                Pattern pattern = Pattern.compile("([0-9]+)");
                java.util.regex.Matcher matcher = pattern.matcher(ss);
                if (matcher.find()) {
                    // The pattern has one group, so the loop checks only the first digit run
                    // found. Example: "验证码12,请输入5678" yields 12, shorter than 4, so nothing is
                    // filled; "您的验证码为4821" yields 4821.
                    for (int i = 0, c = matcher.groupCount(); i < c; i++) {
                        code1 = matcher.group(i + 1);
                        if (code1.length() >= 4) {
                            break;
                        }
                        code1 = null; //没有检测到验证码
                    }
                }
            }
            if (code1 != null) {
                codeInput.setText(code1);
                // Releasing here also unregisters the receiver, so it gets no further broadcasts
                // after the autofill.
                releaseTimers();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AppUtils.showToastSafe("已自动填写验证码", activity);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseTimers();
    }

    public final void showFrequentDialog() { //过于频繁的对话框
        TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
        dialog.hideTitle(); //隐藏对话框标题
        dialog.contentView.setText("请求过于频繁,请您5分钟后再次尝试");
        dialog.setButtonTexts("等待", "确定");
        dialog.buttonListener = new SmsResendDialogListener(this, (byte) 1);
        dialog.show();
    }

    /**
     * Exactly one of the wait text and the resend link is visible after each call.
     */
    public final void showWaitState(boolean waiting) {
        if (waiting) {
            waitText.setVisibility(View.VISIBLE);
            sendCodeText.setVisibility(View.GONE);
        } else {
            waitText.setVisibility(View.GONE);
            sendCodeText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示"是"或"否"对话框
     */
    public final void showExitDialog() {
        FragmentActivity context = getActivity();
        SmsExitCancelListener listener = new SmsExitCancelListener(this);
        Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(R.layout.dialog_show_msg_after);
        SmsExitDialogListener clickListener = new SmsExitDialogListener(listener, dialog);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(clickListener);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        dialog.show();
    }

    /**
     * Each part is nulled once released, so a later call, as in onDestroy after dispatch, skips
     * it. If getContext() returns null, the NullPointerException is caught like other failures and
     * the field is still cleared.
     */
    public final void releaseTimers() { //释放所有计时器
        if (countdownTimer != null) {
            countdownTimer.handler.removeCallbacksAndMessages(null);
            countdownTimer = null;
        }
        if (smsReceiver != null) {
            Context context = getContext();
            try {
                context.unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            smsReceiver = null;
        }
        if (voiceTimer != null) {
            voiceTimer.handler.removeCallbacksAndMessages(null);
            voiceTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) { //提交
            String code = this.codeInput.getText().toString();
            // Only empty text stops here; any non-empty text, even shorter than 4 characters, is
            // submitted.
            if (TextUtils.isEmpty(code)) {
                AppUtils.showToastSafe("请输入正确的验证码", v.getContext());
                return;
            }
            boolean bindingPhone = this.bindingPhone;
            String smsId = this.smsId;
            // Outside bind mode, the code goes through presenter with request code 1001 and a
            // BindPhoneTask, behind a loading indicator. In bind mode it goes to
            // UserManager.asyncBindPhone with request code 1005, and nothing happens if the
            // activity is gone.
            if (!bindingPhone) {
                FragmentActivity activity = getActivity();
                showLoading();
                GetTimeApi presenter = this.presenter;
                ObjectHolder callback = new ObjectHolder(this, smsId, code, activity, (byte) 4);
                presenter.requestTime(1001, new BindPhoneTask(presenter, phone, smsId, code, callback));
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                UserManager.getInstance().asyncBindPhone(1005, phone, smsId, code, new ObjectHolder(this, activity, code, smsId));
                return;
            }
            return;
        }
        if (id == R.id.send_code) { //重新发送
            // Example: opened without an smsId, sendCount is 2, so the confirm dialog is offered.
            // Past 3, the first press clears canSendVoice and starts voiceTimer, and every press
            // shows the frequent-request dialog.
            if (sendCount <= 3) {
                TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                dialog.hideTitle();
                dialog.contentView.setText("重新获取验证码");
                dialog.buttonListener = new SmsResendDialogListener(this, (byte) 0);
                dialog.show(); //显示新建对话框
            } else {
                if (canSendVoice) {
                    canSendVoice = false;
                    voiceTimer = new CountdownTimer(this);
                    voiceTimer.start();
                    showFrequentDialog();
                } else {
                    showFrequentDialog();
                }

            }
            return;
        }
        if (id == R.id.page_header_back_btn) { //头部返回按钮
            showExitDialog();
        }
    }

}
