/*
 * Drives the signed-in user's profile screen against the test server and checks each change both
 * on screen and in the server's store. profile() opens the screen and waits for the loaded data.
 * The nickname and signature editors and the phone-binding flow are each started from a profile
 * row. An editor's result is fed back to the profile activity by hand before the profile is read
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelmebex.core.R;
import com.pelmebex.core.view.TwoButtonDialog;
import com.pelmebex.login.TextDeleteView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** 我的 -> 个人信息 against the server: the profile, its nickname and signature editors, binding another phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    /**
     * Opens the profile from the 我的 area and polls up to 5 s until the signature row has text, so
     * callers read the server's profile rather than an empty layout.
     */
    private static UserInfoFragment profile() throws Exception {
        UserInfoFragment info = (UserInfoFragment) AccountTestSupport.fromMyZone(R.id.touch_area);
        assertTrue(TestServer.await(() -> !AccountTestSupport.text(info.rootView, R.id.my_description).isEmpty(), 5000));
        return info;
    }

    @Test
    public void aTakenNicknameIsRefusedAFreeOneAndASignatureAreSaved() throws Exception {
        // signedIn() hands back the server's store, which the test reads directly to confirm what
        // the server saved, not just what the screen shows.
        Server.Store store = AccountTestSupport.signedIn();
        UserInfoFragment info = profile();
        assertEquals("彩友老张", AccountTestSupport.text(info.rootView, R.id.nickname));
        assertEquals("双色球老彩民", AccountTestSupport.text(info.rootView, R.id.my_description));

        info.rootView.findViewById(R.id.lv_userinfo_nickname).performClick();
        // The intent is kept so the editor's result can be delivered back to the profile at the
        // receiveResult step.
        Intent editorIntent = shadowOf(info.getActivity()).getNextStartedActivity();
        NicknameFragment editor = (NicknameFragment) AccountTestSupport.host(editorIntent);
        editor.nickNameView.editText.setText("红球猎手");
        editor.saveButton.performClick();
        // Saving is answered asynchronously, so the test polls until a dialog text appears; the
        // server's error arrives as its code in parentheses followed by the message.
        assertTrue(TestServer.await(() -> AccountTestSupport.lastDialogText() != null, 5000));
        assertEquals("(2005) 该昵称已被使用", AccountTestSupport.lastDialogText());

        editor.nickNameView.editText.setText("老张追号");
        editor.saveButton.performClick();
        Activity editorActivity = editor.getActivity();
        // Only an accepted nickname finishes the editor, so waiting for isFinishing is how the
        // second save is known to have succeeded.
        assertTrue(TestServer.await(editorActivity::isFinishing, 5000));
        // Robolectric does not return results on its own; without this hand-off the profile never
        // sees the new name, and the nickname row would still show 彩友老张.
        shadowOf(info.getActivity()).receiveResult(editorIntent, shadowOf(editorActivity).getResultCode(),
                shadowOf(editorActivity).getResultIntent());
        assertEquals("老张追号", AccountTestSupport.text(info.rootView, R.id.nickname));
        // This same JsonObject is polled at the end of the test, so the signature check relies on
        // the store updating the user object in place.
        JsonObject user = store.find("users", "id", "101");
        assertEquals("老张追号", user.get("name").getAsString());

        info.rootView.findViewById(R.id.lv_userinfo_signature).performClick();
        UserDescriptionFragment signature = (UserDescriptionFragment) AccountTestSupport.host(
                shadowOf(info.getActivity()).getNextStartedActivity());
        assertEquals("双色球老彩民", signature.descriptionEdit.getText().toString());
        // The leading and trailing spaces are deliberate: the awaited value at the next step is
        // the trimmed text.
        signature.descriptionEdit.setText("  只追双色球蓝号 ");
        signature.getView().findViewById(R.id.submit).performClick();
        assertTrue(TestServer.await(() -> "只追双色球蓝号".equals(user.get("description").getAsString()), 5000));
    }

    @Test
    public void thePhoneRowBindsAFreePhoneThroughItsSmsCode() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        UserInfoFragment info = profile();

        info.rootView.findViewById(R.id.lv_userinfo_phone).performClick();
        UserInfoUpdateDialog dialog = (UserInfoUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.zone4).getVisibility());
        // a phone another account holds
        ((TextDeleteView) dialog.findViewById(R.id.phone)).editText.setText("13900139000");
        dialog.findViewById(R.id.ok).performClick();
        // The refusal replaces the update dialog with a new one, so waiting for a different latest
        // dialog marks the server's answer.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != dialog, 5000));
        assertEquals("该手机号已注册", ((TwoButtonDialog) ShadowDialog.getLatestDialog()).contentView.getText().toString());
        // A refused phone must not go on to the SMS screen, so no activity may have been started.
        assertEquals(null, shadowOf(info.getActivity()).getNextStartedActivity());

        // The first dialog was replaced, so the row is tapped again for a fresh one.
        info.rootView.findViewById(R.id.lv_userinfo_phone).performClick();
        UserInfoUpdateDialog again = (UserInfoUpdateDialog) ShadowDialog.getLatestDialog();
        ((TextDeleteView) again.findViewById(R.id.phone)).editText.setText("13600136000");
        again.findViewById(R.id.ok).performClick();
        Intent next = AccountTestSupport.nextStarted(info.getActivity());
        SmsVerificationFragment sms = (SmsVerificationFragment) AccountTestSupport.host(next);
        assertEquals("13600136000", sms.phone);
        // no code was sent before: the SMS screen asks the server for one
        assertTrue(TestServer.await(() -> sms.smsId != null, 5000));
        JsonObject sent = store.find("sms_codes", "sms_id", sms.smsId);
        assertEquals("13600136000", sent.get("phone").getAsString());
        assertEquals("3", sent.get("buzi_id").getAsString());

        // The code is taken from the server's stored record, so the test never needs a real SMS.
        sms.codeInput.editText.setText(sent.get("code").getAsString());
        sms.rootView.findViewById(R.id.submit).performClick();
        assertTrue(TestServer.await(() -> "手机号绑定成功".equals(AccountTestSupport.lastToast()), 5000));
        assertEquals("13600136000", store.find("users", "id", "101").get("phone").getAsString());
    }
}
