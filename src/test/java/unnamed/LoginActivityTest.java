package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LoginActivity: password and SMS-code sign-in, and what a successful sign-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void smsModeChecksThePhoneBeforeAskingForACode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.passwordContainer.getVisibility());

        login.findViewById(R.id.register).performClick();
        assertTrue(login.verificationMode);
        assertEquals(View.VISIBLE, login.verificationContainer.getVisibility());
        assertEquals(View.GONE, login.passwordContainer.getVisibility());

        login.phoneTextView.editText.setText("12345");
        login.findViewById(R.id.getCode).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_invalid),
                AccountTestSupport.lastToast());
    }

    @Test
    public void successfulPhoneLoginKeepsTheUserAndThePhone() throws Exception {
        AccountTestSupport.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneInput.editText.setText("13800138000");
        JSONObject reply = new JSONObject()
                .put("sid", "s1").put("token", "t1").put("has_password", true)
                .put("user", new JSONObject().put("id", 7).put("name", "小王"))
                .put("profile", new JSONObject().put("phone", "13800138000"));

        login.onSuccess(1, User.parse(reply), null);

        assertEquals("小王", User.getCurrentUser().name);
        assertEquals("7", User.tryLoginUser(login).id);
        assertEquals("13800138000", AppPrefs.instance.preferences.getString("key_last_login_phone", null));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aPhoneUserWithoutAPasswordIsAskedToSetOne() throws Exception {
        AccountTestSupport.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneInput.editText.setText("13800138000");
        JSONObject reply = new JSONObject()
                .put("sid", "s1").put("token", "t1").put("has_password", false)
                .put("user", new JSONObject().put("id", 7).put("name", "小王"))
                .put("profile", new JSONObject().put("phone", "13800138000"));

        login.onSuccess(1, User.parse(reply), null);

        Intent next = shadowOf(login).getNextStartedActivity();
        HostActivitySpec spec = next.getParcelableExtra("khaf13x");
        assertEquals(SetPasswordFragment.class.getName(), ((FragmentSpec) spec.fragmentSpecs.get(0)).className);
    }
}
