/*
 * On click, copies the edit text into the fragment's newNickName and checks it in order: an empty
 * name, a length outside 2 to 10, or a name equal to nickName each show a toast and stop. Only a
 * name that passes all three checks is sent to UserManager. It goes as request 1001 with the map
 * {"name": newNickName} and the fragment as callback, and then the loading view is shown.
 */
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
        fragment.newNickName = fragment.nickNameView.editText.getText().toString();
        if (TextUtils.isEmpty(fragment.newNickName)) {
            AppUtils.showToastSafe("输入的昵称不能为空", fragment.getActivity());
            return;
        }
        // Length counts UTF-16 chars, so "ab" passes and an 11-char name fails.
        if (fragment.newNickName.length() < 2 || fragment.newNickName.length() > 10) {
            AppUtils.showToastSafe("请输入正确昵称(2到10个字符)", fragment.getActivity());
            return;
        }
        // An unchanged name sends no request. nickName must not be null.
        if (fragment.nickName.equals(fragment.newNickName)) {
            AppUtils.showToastSafe("昵称未改变", fragment.getActivity());
            return;
        }
        UserManager.getInstance().asyncUpdateUserInfo(1001, AppUtils.mapOf("name", fragment.newNickName), fragment);
        fragment.showLoading();
    }
}
