package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.TextDeleteView;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Profile screen and its nickname editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest {
    @Test
    public void profileShowsTheUserAndTheNameItsEditorSaved() throws Exception {
        User user = AccountTestSupport.signIn("老张", "13800138000", true);
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        UserInfoFragment info = (UserInfoFragment) AccountTestSupport.host(
                new FragmentSpec(UserInfoFragment.class.getName(), args));

        assertEquals("老张", ((TextView) info.rootView.findViewById(R.id.nickname)).getText().toString());
        info.rootView.findViewById(R.id.lv_userinfo_nickname).performClick();

        Intent next = shadowOf(info.getActivity()).getNextStartedActivity();
        HostActivitySpec spec = next.getParcelableExtra("khaf13x");
        FragmentSpec editor = (FragmentSpec) spec.fragmentSpecs.get(0);
        assertEquals(NicknameFragment.class.getName(), editor.className);
        assertEquals("老张", editor.extras.getString("nickname"));

        // the editor saved a new name and hands it back
        shadowOf(info.getActivity()).receiveResult(next, 2001, new Intent().putExtra("name", "老王"));
        assertEquals("老王", ((TextView) info.rootView.findViewById(R.id.nickname)).getText().toString());
    }

    @Test
    public void nicknameEditorRejectsAOneLetterName() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        FragmentSpec spec = new FragmentSpec(NicknameFragment.class.getName(), null);
        spec.putString("nickname", "老张");
        NicknameFragment editor = (NicknameFragment) AccountTestSupport.host(spec);

        editor.nickNameView.editText.setText("王");
        editor.saveButton.performClick();
        assertEquals("请输入正确昵称(2到10个字符)", AccountTestSupport.lastToast());
        assertEquals(false, editor.getActivity().isFinishing());
    }

    @Test
    public void thePhoneRowBindsAFreePhoneThroughAnSmsCode() throws Exception {
        User user = AccountTestSupport.signIn("老张", "13800138000", true);
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        UserInfoFragment info = (UserInfoFragment) AccountTestSupport.host(
                new FragmentSpec(UserInfoFragment.class.getName(), args));

        info.rootView.findViewById(R.id.lv_userinfo_phone).performClick();
        UserInfoUpdateDialog dialog = (UserInfoUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.zone4).getVisibility());
        ((TextDeleteView) dialog.findViewById(R.id.phone)).editText.setText("13900139000");
        dialog.findViewById(R.id.ok).performClick();

        // the server says no account holds that phone yet
        dialog.onSuccess(9999, false, null);
        Intent next = shadowOf(info.getActivity()).getNextStartedActivity();
        FragmentSpec sms = (FragmentSpec) ((HostActivitySpec) next.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
        assertEquals(SmsVerificationFragment.class.getName(), sms.className);
        assertEquals("13900139000", sms.extras.getString("phone"));
        assertEquals("3", sms.extras.getString("buziId"));
        assertSame(dialog, SmsVerificationFragment.pendingArgs);
    }
}

