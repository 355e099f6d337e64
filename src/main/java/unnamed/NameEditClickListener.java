/*
 * Checks the nickname typed into a ChangeNicknameFragment and, if it passes, submits it through
 * UserManager with request code 1001, then shows the fragment's loading state.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.login.UserManager;

public final class NameEditClickListener implements View.OnClickListener {
    public final ChangeNicknameFragment fragment;

    public NameEditClickListener(ChangeNicknameFragment fragment) {
this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        ChangeNicknameFragment fragment=this.fragment;
        fragment.newNickname = fragment.nickNameView.editText.getText().toString();
        if (TextUtils.isEmpty(fragment.newNickname)) {
            AppUtils.showToastSafe("输入的名字不能为空", fragment.getActivity());
            return;
        }
        // Checks run in order: empty text, then a length outside 2..10 (e.g. 1 or 11 characters),
        // then equality with originalNickname; the first failure shows a toast and stops.
        if (fragment.newNickname.length() < 2 || fragment.newNickname.length() > 10) {
            AppUtils.showToastSafe("请输入正确名字(2到4个字符)", fragment.getActivity());
            return;
        }
        if (fragment.originalNickname.equals(fragment.newNickname)) {
            AppUtils.showToastSafe("名字未改变", fragment.getActivity());
            return;
        }
        // The new name is sent under the "user_name" key, and the fragment itself is passed as the
        // callback.
        UserManager.getInstance().asyncUpdateStationInfo(1001, AppUtils.mapOf("user_name", fragment.newNickname), fragment);
        fragment.showLoading();
    }
}
