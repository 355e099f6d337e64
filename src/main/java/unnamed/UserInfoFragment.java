/*
 * Shows and edits the signed-in user's profile screen. onCreateView registers with UserManager
 * (undone in onDestroyView), shows any user passed in the arguments, requests a fresh copy under
 * code 1001 and shows loading. onSuccess displays the user or, for code 1002, the self
 * description, which showUser requests each time it runs. Row clicks open editors or dialogs, and
 * editors opened for a result report back through onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.login.UserManager;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public class UserInfoFragment extends SpecFragment implements View.OnClickListener, ArgEventHandler, RequestCallback {
    public User user;
    public UserManager userManager;
    public View rootView;
    public RelativeLayout headLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched first because the listener registration and the load request below both use it.
        this.userManager = UserManager.getInstance();
        this.rootView = inflater.inflate(R.layout.fragment_userinfo, container, false);
        ((ActivityBase) getActivity()).showTitleBar();
        ((ActivityBase) getActivity()).setTitleText("个人信息");
        this.headLayout = this.rootView.findViewById(R.id.rv_userinfo_head);
        AppUtils.setClickListeners(this.rootView, this, R.id.rv_userinfo_head, R.id.lv_userinfo_nickname, R.id.lv_userinfo_pwd, R.id.zone4, R.id.lv_userinfo_signature, R.id.lv_userinfo_noid);
        // Paired with removeActionListener in onDestroyView so the manager stops calling back once
        // the view is gone.
        this.userManager.registerActionListener(this);
        this.headLayout.setOnClickListener(this);
        // getArguments() must be non-null. A "user" parcelable is optional; when present it is
        // shown at once and later replaced by the loaded one.
        User user = (User) getArguments().getParcelable("user");
        this.user = user;
        if (user != null) {
            showUser(user);
        }
        this.userManager.asyncLoadUserInfo(1001, this);

        // Loading is dismissed in onSuccess for any request code.
        this.showLoading();
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.userManager.removeActionListener(this);
    }

    @Override
    public final boolean onError(int requestCode, Object data, Object response) {
        // The head row is enabled again before the superclass handles the error.
        this.headLayout.setEnabled(true);
        return super.onError(requestCode, data, response);
    }

    @Override
    public final void onSuccess(int requestCode, Object data, Object payload) {
        this.dismissLoading();
        if (requestCode == 1001) {
            // For 1001 the data must be a User; for 1002 only its toString is shown.
            this.user = (User) data;
            showUser(this.user);
        } else if (requestCode == 1002) {
            AppUtils.setTextView(this.rootView.findViewById(R.id.my_description), data.toString());
        }
    }

    public final void showUser(User user) {
        ((HeadPortraitView) this.rootView.findViewById(R.id.icon)).loadPortrait(user.icon);
        AppUtils.setTextById(R.id.nickname, user.name, this.rootView);
        if (!TextUtils.isEmpty(user.getUserProfile().phone)) {
            AppUtils.setTextById(R.id.phone, AppUtils.formatGroupedNumber(user.getUserProfile().phone), this.rootView);
        }
        // Password state is read from User.getCurrentUser(), not from the user passed in.
        if (!User.getCurrentUser().hasPassword) {
            this.rootView.findViewById(R.id.lv_userinfo_phone).setOnClickListener(this);
        } else {
            this.rootView.findViewById(R.id.lv_userinfo_phone).setOnClickListener(null);
        }
        ((TextView) this.rootView.findViewById(R.id.password)).setHintTextColor(User.getCurrentUser().hasPassword ? getResources().getColor(R.color.field_value_color_1) : getResources().getColor(R.color.color_cccccc));
        ((TextView) this.rootView.findViewById(R.id.password)).setHint(User.getCurrentUser().hasPassword ? "修改密码" : "未填写");
        if (!TextUtils.isEmpty(user.getUserProfile().phone)) {
            ((TextView) this.rootView.findViewById(R.id.phone)).setText(StringHelper.appendTwoStrings(new StringBuilder(), user.getUserProfile().phone, "  换绑"));
            this.rootView.findViewById(R.id.lv_userinfo_phone).setOnClickListener(this);
        } else {
            this.rootView.findViewById(R.id.lv_userinfo_phone).setOnClickListener(this);
        }
        // A non-zero status shows the real name and ID number, hides the sub label and disables
        // the row. A status of 0 shows the object's msg as a hint. A null object leaves the row as
        // it is.
        if (!(user.getUserIdno() == null || user.getUserIdno().status == 0)) {
            ((TextView) this.rootView.findViewById(R.id.id_no)).setText(user.getUserIdno().realName + "    " + user.getUserIdno().idNumber);
            this.rootView.findViewById(R.id.id_no_sub).setVisibility(View.INVISIBLE);
            this.rootView.findViewById(R.id.lv_userinfo_noid).setOnClickListener(null);
        } else if (user.getUserIdno() != null) {
            ((TextView) this.rootView.findViewById(R.id.id_no)).setHint(user.getUserIdno().msg);
        }
        // Request the user's self description; the result arrives in onSuccess with code 1002.
        MasterApi api = MasterApi.instance;
        String url = UrlBuilder.build(new String[]{"v5/userinfo/userdesc"});
        ApiRequest request = new ApiRequest();
        request.requestCode = 1002;
        request.url = url;
        request.callback = this;
        request.user = User.getCurrentUser();
        request.authType = 1;
        request.parser = new ActionTypeHandler((byte) 6);
        // Every call to showUser sends this request, so showing the argument user and then the
        // loaded user sends it twice.
        api.makeRequest(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editors hand back what they saved: the nickname under 2001, the signature under 200.
        if (requestCode == 2001 && resultCode == 2001 && data != null) {
            AppUtils.setTextById(R.id.nickname, data.getStringExtra("name"), this.rootView);
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            AppUtils.setTextView(this.rootView.findViewById(R.id.my_description), data.getStringExtra("desc"));
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until the fragment has an activity and a user. The non-short-circuit
        // | evaluates both checks.
        if ((view.getContext() != null) && !((this.getActivity() == null) | (this.user == null))) {
            int id = view.getId();
            if (id == R.id.rv_userinfo_head) {
                AppUtils.showToastSafe("头像功能升级中，敬请期待", getActivity());
            } else if (id == R.id.lv_userinfo_nickname) {
                FragmentActivity activity = getActivity();
                FragmentSpec spec = new FragmentSpec(NicknameFragment.class.getName(), null);
                spec.putString("nickname", UserManager.getInstance().getUser().name);
                // Request code 2001 matches the nickname branch in onActivityResult.
                HostActivity.startFragmentSpecForResult(activity, 2001, spec);
            } else if (id == R.id.lv_userinfo_pwd) {
                // The dialog mode follows the current user's hasPassword: change when set,
                // otherwise set.
                if (User.getCurrentUser().hasPassword) {
                    new UserInfoUpdateDialog((ActivityBase) view.getContext(), "password_change", this.user).show();
                } else {
                    new UserInfoUpdateDialog((ActivityBase) view.getContext(), "password_set", this.user).show();
                }
            } else if (id == R.id.lv_userinfo_phone) {
                // Binds a phone, or moves the account to another one.
                new UserInfoUpdateDialog((ActivityBase) view.getContext(), "phone", this.user).show();
            } else if (id == R.id.zone4) {
                MasterFansFragment.launch(view.getContext(), this.user.id, true, true);
            } else if (id == R.id.lv_userinfo_signature) {
                Bundle bundle = new Bundle();
                // The shown description is handed to the editor, and the saved text returns under
                // request code 200.
                bundle.putString("desc", ((TextView) this.rootView.findViewById(R.id.my_description)).getText().toString());
                HostActivity.startFragmentClassForResult(getActivity(), 200, UserDescriptionFragment.class, bundle);
            } else if (id == R.id.lv_userinfo_noid) {
                AppUtils.showToastSafe("实名认证功能升级中，敬请期待", getActivity());
            }
        }
    }

    @Override
    public final void dispatch(int i, Object... o) {

    }
}
