package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.login.UserManager;

public final class NicknameSaveClickListener implements View.OnClickListener {

    public final NicknameFragment host;

    public NicknameSaveClickListener(NicknameFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NicknameFragment fragment = this.host;
        fragment.newNickname = fragment.nickNameView.editText.getText().toString();
        if (TextUtils.isEmpty(fragment.newNickname)) {
            AppUtils.showToastSafe("输入的昵称不能为空", fragment.getActivity());
            return;
        }
        // Length counts UTF-16 chars and accepts 2 to 10 inclusive. For example, "ab" passes and
        // an 11-char name is rejected.
        if (fragment.newNickname.length() < 2 || fragment.newNickname.length() > 10) {
            AppUtils.showToastSafe("请输入正确昵称(2到10个字符)", fragment.getActivity());
            return;
        }
        // An unchanged name sends no request. originalNickname must not be null.
        if (fragment.originalNickname.equals(fragment.newNickname)) {
            AppUtils.showToastSafe("昵称未改变", fragment.getActivity());
            return;
        }
        UserManager.getInstance().asyncUpdateUserInfo(1001, AppUtils.mapOf("name", fragment.newNickname), fragment);
        // The fragment closes right after starting the async update, without waiting for its
        // result.
        fragment.finishOrClose();
    }
}
