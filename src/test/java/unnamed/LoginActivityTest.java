/*
 * Exercises LoginActivity against the test server in both its modes: password sign-in and SMS
 * registration, switched by the register button. Each test starts the server and signs out, then
 * types into the inputs and clicks submit. Results arrive asynchronously, so the assertions wait
 * on an error dialog, a toast or the activity finishing. After success the test cross-checks the
 * server's store (sessions, users, sms_codes) and the saved login that User.tryLoginUser reads
 * back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** LoginActivity against the server: password sign-in, and a new phone registering by SMS code and setting a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Runs after each test so screens opened here do not remain for the next test.
     */
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        // Starting the server and signing out makes the login screen open in its signed-out state.
        Server.Store store = TestServer.start();
        AccountTestSupport.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Until register is pressed, the password field is the one shown.
        assertEquals(View.VISIBLE, login.passwordContainer.getVisibility());
        login.phoneInput.editText.setText("13800138000");
        // abc124 differs from the accepted password abc123 in its last character. The server
        // refuses it with code 2001, shown as "(2001) 密码错误".
        login.<com.pelmebex.login.TextDeleteView>findViewById(R.id.password).editText.setText("abc124");
        login.findViewById(R.id.submit).performClick();
        assertTrue(TestServer.await(() -> AccountTestSupport.lastDialogText() != null, 5000));
        assertEquals("(2001) 密码错误", AccountTestSupport.lastDialogText());
        assertFalse(User.isCurrentUserLogin());

        login.<com.pelmebex.login.TextDeleteView>findViewById(R.id.password).editText.setText("abc123");
        login.findViewById(R.id.submit).performClick();
        // The activity finishing marks a successful sign-in, after which the current user can be
        // read.
        assertTrue(TestServer.await(login::isFinishing, 5000));
        assertEquals("彩友老张", User.getCurrentUser().name);
        // The session id the app received maps to user 101 in the server's sessions table.
        assertEquals("101", store.obj("sessions").get(User.getCurrentUser().sessionId).getAsString());
        assertEquals("101", User.tryLoginUser(login).id);
        // The phone is kept under key_last_login_phone in the app's preferences.
        assertEquals("13800138000", AppPrefs.instance.preferences.getString("key_last_login_phone", null));
    }

    @Test
    public void aNewPhoneRegistersByItsSmsCodeAndSetsAPassword() throws Exception {
        Server.Store store = TestServer.start();
        AccountTestSupport.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        // register switches to verification mode, which shows the code field and hides the
        // password field.
        assertTrue(login.verificationMode);
        assertEquals(View.VISIBLE, login.verificationContainer.getVisibility());
        assertEquals(View.GONE, login.passwordContainer.getVisibility());

        login.phoneTextView.editText.setText("12345");
        login.findViewById(R.id.getCode).performClick();
        // A five-digit phone fails the phone check, which answers with the phone_invalid toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_invalid), AccountTestSupport.lastToast());

        login.phoneTextView.editText.setText("13700137000");
        login.findViewById(R.id.getCode).performClick();
        // appId is set once the server answers the code request, and it is the sms_id under which
        // the server stored the code.
        assertTrue(TestServer.await(() -> login.appId != null, 5000));
        // the code the server made (and printed) for that phone
        JsonObject sent = store.find("sms_codes", "sms_id", login.appId);
        assertEquals("13700137000", sent.get("phone").getAsString());
        // The code is read from the store and typed back, as a user would from the SMS.
        login.verificationCodeInput.editText.setText(sent.get("code").getAsString());
        login.findViewById(R.id.submit).performClick();
        assertTrue(TestServer.await(login::isFinishing, 5000));

        JsonObject registered = store.find("users", "phone", "13700137000");
        assertEquals(registered.get("name").getAsString(), User.getCurrentUser().name);
        // A new registration has no password, which is why the set-password screen is the next
        // activity started.
        assertFalse(User.getCurrentUser().hasPassword);

        // no password yet: the password screen follows
        SetPasswordFragment password = (SetPasswordFragment) AccountTestSupport.host(shadowOf(login).getNextStartedActivity());
        password.passwordInput.editText.setText("secret12");
        password.rootView.findViewById(R.id.submit).performClick();
        assertTrue(TestServer.await(() -> "密码设置成功".equals(AccountTestSupport.lastToast()), 5000));
        // The server keeps the new password under passwd on the same user object found above.
        assertEquals("secret12", registered.get("passwd").getAsString());
        // the saved login knows it too, so the next start does not ask again
        assertTrue(User.tryLoginUser(login).hasPassword);
    }
}
