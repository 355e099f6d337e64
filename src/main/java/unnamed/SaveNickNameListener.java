package unnamed;

import android.view.View;

import com.pelmebex.login.UserManager;

/**
 * The done button of the phone editor: a valid phone number is saved to the user's profile
 * (request 2002, answered to the fragment); an invalid one only shows the hint.
 */
public final class SaveNickNameListener implements View.OnClickListener {
    public final NickNameFragment fragment;

    public SaveNickNameListener(NickNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NickNameFragment fragment = this.fragment;
        String phone = fragment.nickNameView.editText.getText().toString().trim();
        if (!UserManager.ensurePhoneValid(phone, view.getContext())) {
            return;
        }
        fragment.phone = phone;
        UserManager.getInstance().asyncUpdateUserInfo(2002, AppUtils.mapOf("phone", phone), fragment);
        fragment.showLoading();
    }
}
