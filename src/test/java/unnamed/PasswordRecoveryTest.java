package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.login.LoginActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Forgotten password, from the login page: phone, SMS code, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    @Test
    public void aRegisteredPhoneGetsACodeThenANewPasswordIsAsked() {
        AccountTestSupport.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.password_recover).performClick();
        PasswordRecoverFragment recover = (PasswordRecoverFragment) AccountTestSupport.host(
                shadowOf(login).getNextStartedActivity());

        recover.phoneView.editText.setText("13800138000");
        recover.rootView.findViewById(R.id.submit_phone).performClick();
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.text_phone);
        assertEquals("138 0013 8000", confirm.getText().toString());

        // the server knows the phone and has sent code "s9"
        recover.onSuccess(1001, "s9", null);
        Intent sms = shadowOf(recover.getActivity()).getNextStartedActivity();
        FragmentSpec smsSpec = (FragmentSpec) ((HostActivitySpec) sms.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
        assertEquals(SmsVerificationFragment.class.getName(), smsSpec.className);
        assertEquals("13800138000", smsSpec.extras.getString("phone"));
        assertEquals("s9", smsSpec.extras.getString("smsId"));

        recover.onActivityResult(2001, Activity.RESULT_OK, new Intent()
                .putExtra("smsCode", "5821").putExtra("smsId", "s9").putExtra("phone", "13800138000"));
        assertEquals(View.GONE, recover.rootView.findViewById(R.id.zone1).getVisibility());
        assertEquals(View.VISIBLE, recover.rootView.findViewById(R.id.zone2).getVisibility());

        recover.passwordView.editText.setText("12345");
        recover.rootView.findViewById(R.id.submit_password).performClick();
        assertEquals(recover.getString(R.string.password_invalid), AccountTestSupport.lastToast());
    }
}
