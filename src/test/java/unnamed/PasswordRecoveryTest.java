/*
 * Walks the forgotten-password flow from the login page against a test server. The user enters a
 * phone number, confirms it in a dialog, enters the SMS code (first a wrong one, then the right
 * one), and sets a new password. The SMS screen's result is handed back to the recovery activity
 * by hand. The flow ends with checks on the server's users record and a real sign-in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Forgotten password, from the login page against the server: phone, the SMS code it sent, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    @After
    public void closeScreens() {
        // Closing the screens after the test keeps the activities started here from reaching other
        // tests.
        AccountTestSupport.closeScreens();
    }

    @Test
    public void aRegisteredPhoneGetsACodeAndANewPasswordThatSignsIn() throws Exception {
        Server.Store store = TestServer.start();
        // Signing out first makes the login page the entry point.
        AccountTestSupport.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.password_recover).performClick();
        PasswordRecoverFragment recover = (PasswordRecoverFragment) AccountTestSupport.host(
                shadowOf(login).getNextStartedActivity());

        recover.phoneView.editText.setText("13800138000");
        recover.rootView.findViewById(R.id.submit_phone).performClick();
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.text_phone);
        // The confirm dialog shows the phone in 3-4-4 groups.
        assertEquals("138 0013 8000", confirm.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // the server knows the phone and has sent a code: the SMS screen opens with its id
        Activity recoverActivity = recover.getActivity();
        Intent started = AccountTestSupport.nextStarted(recoverActivity);
        SmsVerificationFragment sms = (SmsVerificationFragment) AccountTestSupport.host(started);
        // The smsId argument links the SMS screen to the code record the server stored.
        JsonObject sent = store.find("sms_codes", "sms_id", sms.getArguments().getString("smsId"));
        assertEquals("13800138000", sent.get("phone").getAsString());
        assertEquals("2", sent.get("buzi_id").getAsString());

        String code = sent.get("code").getAsString();
        // The wrong code is chosen so it can never match the real one: 2222 when the code is 1111,
        // otherwise 1111.
        String wrong = code.equals("1111") ? "2222" : "1111";
        sms.codeInput.editText.setText(wrong);
        sms.rootView.findViewById(R.id.submit).performClick();
        assertTrue(TestServer.await(() -> AccountTestSupport.lastDialogText() != null, 5000));
        assertEquals("(2003) 验证码错误", AccountTestSupport.lastDialogText());

        sms.codeInput.editText.setText(code);
        sms.rootView.findViewById(R.id.submit).performClick();
        Activity smsActivity = sms.getActivity();
        assertTrue(TestServer.await(smsActivity::isFinishing, 5000));
        // Robolectric does not pass results back on its own, so the SMS activity's code and intent
        // are given to the recovery activity, which then switches zones.
        shadowOf(recoverActivity).receiveResult(started, shadowOf(smsActivity).getResultCode(),
                shadowOf(smsActivity).getResultIntent());
        assertEquals(View.GONE, recover.rootView.findViewById(R.id.zone1).getVisibility());
        assertEquals(View.VISIBLE, recover.rootView.findViewById(R.id.zone2).getVisibility());

        recover.passwordView.editText.setText("newpass1");
        recover.rootView.findViewById(R.id.submit_password).performClick();
        assertTrue(TestServer.await(() -> "重置密码成功，请登录".equals(AccountTestSupport.lastToast()), 5000));
        // The store keeps the new password as sent.
        assertEquals("newpass1", store.find("users", "phone", "13800138000").get("passwd").getAsString());
        assertEquals("彩友老张", AccountTestSupport.signInAt("13800138000", "newpass1").name);
        assertEquals("101", User.getCurrentUser().id);
    }
}
