/*
 * Shows one user's profile page: a header with avatar, description, fan and follow counts and a
 * follow/edit button, above a three-tab ViewPager. onCreate reads its arguments from the "config"
 * bundle extra that createArgs builds, then asks UserManager for the profile as request type 0.
 * The button either opens the profile editor for result 3001 when viewing oneself, or sends a
 * follow toggle as request type 1. onSuccess and onError handle both request types through the
 * shared followed and fansCount fields. One CallbackObserver subscription lives from onCreate
 * until onDestroy disposes it.
 */
package com.pelmebex.experimentalprediction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.domain.UserProfile;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.login.UserManager;

import mango.common.a.HostActivity;

import org.json.JSONObject;

import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.CallbackObserver;
import unnamed.CommonUtils;
import io.reactivex.internal.disposables.DisposableHelper;
import unnamed.ResultLoadingListener;
import unnamed.MasterApi;
import unnamed.MasterFansFragment;
import unnamed.SpecialistFragment;
import unnamed.RequestCallback;
import unnamed.SchedulerHolder;
import unnamed.TabPagerAdapter;
import unnamed.TypedDelegate;
import unnamed.UserInfoFragment;

public class SpecialistActivity extends ActivityBase implements RequestCallback, View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public String userId;
    public String userIcon;
    public String userName;
    public TextView praiseButton;
    public int tabIndex;
    public boolean followed;
    public boolean isSelf;
    public TextView fansCountView;
    public TextView descView;
    public TextView praiseCountView;
    public HeadPortraitView iconView;
    public LinearLayout praiseCountLayout;
    public LinearLayout fansCountLayout;
    public int fansCount;
    public CallbackObserver subscription;

    /**
     * The keys written here must match the ones onCreate reads. The caller must put this bundle
     * under the "config" intent extra, because onCreate dereferences that extra without a null
     * check.
     */
    public static Bundle createArgs(int tabIndex, String userId, String userIcon, String userName) {
        Bundle args = new Bundle();
        args.putString("ik_userid", userId);
        args.putString("ik_user_name", userName);
        args.putString("ik_user_icon", userIcon);
        args.putInt("ik_tab_index", tabIndex);
        return args;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialist);
        Bundle args = getIntent().getBundleExtra("config");
        this.userId = args.getString("ik_userid");
        this.userName = args.getString("ik_user_name");
        this.userIcon = args.getString("ik_user_icon");
        this.tabIndex = args.getInt("ik_tab_index");
        AppPrefs.instance.putInt(this.tabIndex, "ik_tab_index");
        // With no user id given and someone logged in, the page shows the current user's own
        // profile.
        if (TextUtils.isEmpty(this.userId) && User.isCurrentUserLogin()) {
            this.userId = User.getCurrentUser().id; //本人
        }
        // isSelf stays false when nobody is logged in. It is also false when userId is still null,
        // because equals(null) returns false.
        if (User.getCurrentUser() != null) {
            this.isSelf = User.getCurrentUser().id.equals(this.userId);
        }

        this.iconView = (HeadPortraitView) this.findViewById(R.id.icon);
        this.descView = (TextView) this.findViewById(R.id.tv_desc);
        this.fansCountView = (TextView) this.findViewById(R.id.tv_fans_count);
        this.praiseCountView = (TextView) this.findViewById(R.id.tv_praise_count);
        this.praiseButton = (TextView) this.findViewById(R.id.page_header_praise);
        this.praiseCountLayout = (LinearLayout) this.findViewById(R.id.ll_praise_count);
        this.fansCountLayout = (LinearLayout) this.findViewById(R.id.ll_fans_count);

        this.iconView.loadPortrait(this.userIcon);

        ViewPager pager = (ViewPager) this.findViewById(R.id.viewpager);
        // A limit of 3 with three pages keeps every tab alive while the user swipes.
        pager.setOffscreenPageLimit(3);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(this, supportFragmentManager);
        // All three tabs use the same fragment class and differ only in the title and number
        // passed to addPage.
        adapter.addPage(new SpecialistFragment(), "预测", 101);
        adapter.addPage(new SpecialistFragment(), "动态", 102);
        adapter.addPage(new SpecialistFragment(), "打赏", 105);
        pager.setAdapter(adapter);
        // tabIndex falls back to 0, the first tab, when the bundle has no "ik_tab_index".
        pager.setCurrentItem(this.tabIndex);

        this.fansCountView.setOnClickListener(this);
        this.praiseCountView.setOnClickListener(this);
        this.praiseButton.setOnClickListener(this);
        this.praiseCountLayout.setOnClickListener(this);
        this.fansCountLayout.setOnClickListener(this);

        // Request type 0 comes back through onSuccess case 0 or onError.
        UserManager.getInstance().loadUserInfoById(0, this, this.userId);

        // Disposing any earlier subscription first ensures that at most one observer is live
        // before the new one is stored.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            DisposableHelper.dispose(this.subscription);
            this.subscription = null;
        }

        CallbackObserver observer = new CallbackObserver(new ResultLoadingListener(this, (byte) 3), CommonUtils.FACTORY);
        TypedDelegate.getInstance()
                .buildDeserializer(String.class)
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(observer);
        this.subscription = observer;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.dismissLoading();
        if (this.subscription != null) {
            DisposableHelper.dispose(this.subscription);
            this.subscription = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 3001 is the request code onClick uses to open the editor. The name is refreshed for
            // one's own profile whatever the result, but the avatar is reloaded only on RESULT_OK.
            case 3001: {
                if (this.isSelf) {
                    this.userName = UserManager.getInstance().getUser().name;
                }
                if (resultCode == RESULT_OK) {
                    this.iconView.loadPortrait(UserManager.getInstance().getUser().icon);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean onError(int requestType, Object gx, Object extra) {
        super.onError(requestType, gx, extra);
        // Type 1 is the follow request, which disabled the button in onClick, so the button must
        // be re-enabled here or it stays dead after a failure.
        if (requestType == 1) {
            this.praiseButton.setEnabled(true);
        }
        this.dismissLoading();
        return true;
    }

    @Override
    public final void onSuccess(int requestType, Object data, Object extra) {
        switch (requestType) {
            case 0:
                JSONObject profileJson = (JSONObject) data;
                // Both the profile and the user are read from the "data" object of the response.
                UserProfile profile = UserProfile.parse(profileJson.optJSONObject("data").optJSONObject("profile"));
                int fansCount = profile.fansCount;
                String desc = profile.description;
                UserInfo userInfo = UserInfo.parse(profileJson.optJSONObject("data").optJSONObject("user"));
                // This only ever sets followed to true; a response saying "not followed" leaves an
                // earlier true in place.
                if (userInfo.isFollowed) {
                    this.followed = true;
                }

                this.praiseButton.setVisibility(View.VISIBLE);
                if (!this.isSelf) {
                    this.praiseButton.setText(this.followed ? "已关注" : " + 关注 ");
                    this.praiseButton.setSelected(this.followed);
                    int white = this.getResources().getColor(R.color.white);
                    int color = this.getResources().getColor(R.color.color_8cffffff);
                    this.praiseButton.setTextColor(this.followed ? color : white);
                } else {
                    this.praiseButton.setText("编辑");
                    this.praiseButton.setTextColor(this.getResources().getColor(R.color.white));
                }

                // The icon and name from the response fill in only what the caller did not pass in
                // createArgs.
                if (TextUtils.isEmpty(this.userIcon) && !TextUtils.isEmpty(userInfo.icon)) {
                    this.userIcon = userInfo.icon;
                    this.iconView.loadPortrait(this.userIcon);
                }
                if (TextUtils.isEmpty(this.userName) && !TextUtils.isEmpty(userInfo.name)) {
                    this.userName = userInfo.name;
                }
                if (!TextUtils.isEmpty(desc)) {
                    AppUtils.setVisibility(this.descView, View.VISIBLE);
                    this.descView.setText(desc);
                } else {
                    AppUtils.setVisibility(this.descView, View.GONE);
                }
                this.fansCountView.setText(String.valueOf(fansCount));
                // The count is kept so that follow toggles in case 1 can adjust it locally without
                // reloading.
                this.fansCount = fansCount;
                // The "praise" views show the follow count, and onClick opens the follow list from
                // them.
                this.praiseCountView.setText(String.valueOf(profile.followCount));
                this.descView.setVisibility(View.VISIBLE);
                this.praiseButton.setEnabled(true);
                break;

            case 1:
                this.praiseButton.setEnabled(true);
                JSONObject json = (JSONObject) data;
                boolean followed = this.followed; //原来关注的状态
                // Only a status of 0 counts as success; a missing status reads as -1 and is
                // treated as failure. For example, with followed false and fansCount 10, success
                // shows "关注成功", sets followed to true and displays 11.
                if (json != null && json.optInt("status", -1) == 0) {
                    followed = !this.followed;
                    // The toast text is chosen from the state before the toggle, so an unfollow
                    // shows "已取消关注".
                    AppUtils.showToastSafe(this.followed ? "已取消关注" : "关注成功", this);
                    TypedDelegate.getInstance().dispatch(this.userId);
                    this.followed = followed;
                    this.fansCount = followed ? this.fansCount + 1 : this.fansCount - 1;
                    this.fansCountView.setText("" + this.fansCount);
                } else {
                    followed = this.followed;
                    AppUtils.showToastSafe(this.followed ? "未取消关注" : "关注失败", this);
                }
                // This runs on both branches, so the button styling always matches the stored
                // followed state.
                this.setFollowed(followed);
                TypedDelegate.getInstance().dispatch("attention");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.page_header_praise) {
            if (this.isSelf) {
                Bundle args = new Bundle();
                args.putParcelable("user", UserManager.getInstance().getUser());
                HostActivity.startFragmentClassForResult(this, 3001, UserInfoFragment.class, args);
            } else {
                // The button stays disabled until onSuccess case 1 or onError type 1 re-enables
                // it, which prevents duplicate follow requests. The request asks for the opposite
                // of the current followed state.
                this.praiseButton.setEnabled(false);
                //取消加关注
                MasterApi.instance.setFollow(1, this, this.userId, !this.followed);
            }
        } else if (id == R.id.ll_fans_count || id == R.id.tv_fans_count) {
            // true opens the fans list and false, below, opens the follow list for the same user.
            MasterFansFragment.launch(this, this.userId, true, this.isSelf);
        } else if (id == R.id.ll_praise_count || id == R.id.tv_praise_count) {
            MasterFansFragment.launch(this, this.userId, false, this.isSelf);
        }
    }

    /**
     * Applies the same styling as onSuccess case 0, except that the followed label carries
     * surrounding spaces.
     */
    private void setFollowed(boolean b) {
        this.praiseButton.setText(b ? " 已关注 " : " + 关注 ");
        this.praiseButton.setSelected(b);
        int white = this.getResources().getColor(R.color.white);
        int color = this.getResources().getColor(R.color.color_8cffffff);
        this.praiseButton.setTextColor(b ? color : white);
    }
}
