/*
 * Shows a user's specialist profile page: a header with avatar, name, description, fan and praise
 * counts and a follow or edit button, then a join-time line, up to six prediction cards and an
 * award summary, all filled from one user-info response. onCreate inflates the layout, checks that
 * every required view exists, builds the binding, reads the caller's "config" bundle and
 * subscribes to the TypedDelegate event stream. onResume then wires the header views and requests
 * user info with action 0. Replies arrive in onSuccess, where action 0 fills the page and action 1
 * applies a follow toggle started from onClick; onError swaps the content for an error view.
 * following, fansCount and isSelf are shared across these callbacks and decide the header button's
 * label, style and click behaviour.
 */
package com.pelmebex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.domain.UserInfo;
import com.pelmebex.core.domain.UserProfile;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.kotlin.widget.AutoNewLineViewGroup;
import com.pelmebex.login.UserManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener5;
import unnamed.ActionTypeHandler;
import unnamed.ActivitySpecialistBinding;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.ArgEventHandler;
import unnamed.CallbackObserver;
import unnamed.CommonUtils;
import io.reactivex.Observable;
import unnamed.ResultLoadingListener;
import unnamed.MasterApi;
import unnamed.MasterFansFragment;
import unnamed.ClickListener;
import unnamed.ResourceUtils;
import unnamed.RequestCallback;
import unnamed.SchedulerHolder;
import unnamed.SpecialistActivityCallback;
import unnamed.StringHelper;
import unnamed.SwitchingCallback;
import unnamed.TypedDelegate;
import unnamed.UserInfoFragment;
import unnamed.ViewUtils2;

/**
 * Requests are started with this activity as the callback and an action number that onSuccess
 * switches on: 0 for the user-info load and 1 for a follow toggle. Header clicks come in through
 * View.OnClickListener, and ArgEventHandler's dispatch lets event type 102 trigger a full reload
 * of the page.
 */
public final class SpecialistActivity extends ActivityBase implements RequestCallback, View.OnClickListener, ArgEventHandler {
    /** The level a specialist page opens with when the caller gives none. */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned once in onCreate, and only after every required view has been found. Every later
     * access checks it and calls throwUninitializedProperty when it is still null, so any
     * binding-based UI work must not run before onCreate has finished.
     */
    public ActivitySpecialistBinding binding;
    /**
     * Fan count as currently shown. It is set from the profile on each action 0 load and then
     * moved by one on each confirmed follow toggle, without fetching the count again.
     */
    public int fansCount;
    public LinearLayout fansLayout;
    /**
     * Whether the viewer follows this user. It is taken from the server's followed flag on each
     * load, flipped only when a follow request reports status 0, and it picks both the button
     * styling and the direction of the next setFollow request.
     */
    public boolean following;
    /**
     * These header views are looked up again in every initViews call. They stay null until
     * onResume or dispatch(102) has run, which is why every use below checks them for null first.
     */
    public HeadPortraitView avatarView;
    public TextView descView;
    public TextView fansCountView;
    /**
     * True when the logged-in user's id equals userId. parseIntent recomputes it only when a
     * current user exists, so otherwise it keeps its previous value. It switches the header button
     * between opening the profile editor and sending a follow toggle.
     */
    public boolean isSelf;
    /**
     * Pixel width put into each prediction card's layout params in onSuccess. It is computed in
     * onCreate and again on dispatch(102), always from the current screen width.
     */
    public int itemWidth;
    public TextView praiseButton;
    public TextView praiseCountView;
    public LinearLayout praiseLayout;
    /**
     * Observer attached to the TypedDelegate stream in onCreate. onDestroy disposes it and sets
     * the field back to null.
     */
    public CallbackObserver subscription;
    /**
     * Id of the profile being shown. It comes from the config bundle or, when that is empty and
     * someone is logged in, from the current user. It is passed to the info load, to setFollow and
     * to MasterFansFragment.
     */
    public String userId;
    /**
     * Values supplied by the caller's bundle take precedence. onSuccess fills userIcon and
     * userName from the server's user object only when they are still empty.
     */
    public String userIcon;
    public String userName;

    /**
     * Finds the header views through the activity's content view and makes this activity their
     * click handler, then shows userIcon and, if not empty, userName. It runs on every onResume
     * and on dispatch(102), so it must be safe to repeat: each pass replaces the previous listener
     * with the same one and reassigns the fields.
     */
    public final void initViews() {
        showTitleBar();
        setTitleText("个人中心");
        View findViewById = findViewById(R.id.icon);
        // Each getClass() call dereferences the lookup result, so a missing view throws a
        // NullPointerException at this point instead of failing later at first use.
        findViewById.getClass();
        this.avatarView = (HeadPortraitView) findViewById;
        View findViewById2 = findViewById(R.id.tv_desc);
        findViewById2.getClass();
        this.descView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_fans_count);
        findViewById3.getClass();
        this.fansCountView = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_praise_count);
        findViewById4.getClass();
        this.praiseCountView = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.page_header_praise);
        findViewById5.getClass();
        this.praiseButton = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.ll_praise_count);
        findViewById6.getClass();
        this.praiseLayout = (LinearLayout) findViewById6;
        View findViewById7 = findViewById(R.id.ll_fans_count);
        findViewById7.getClass();
        this.fansLayout = (LinearLayout) findViewById7;
        // The avatar is set even when userIcon is null. setImageUrl receives whatever parseIntent
        // or an earlier onSuccess stored.
        HeadPortraitView headPortraitView = this.avatarView;
        if (headPortraitView != null) {
            headPortraitView.setImageUrl(this.userIcon);
        }
        // The name is written only when it is not empty. A page opened without a name keeps the
        // header's existing text until onSuccess supplies the server's name.
        if (!TextUtils.isEmpty(this.userName)) {
            ActivitySpecialistBinding binding1 = this.binding;
            if (binding1 == null) {
                ViewUtils2.throwUninitializedProperty("binding");
                throw null;
            }
            ((TextView) binding1.includeSpecialistRl.target).setText(this.userName);
        }
        // All five click targets route to onClick, which tells them apart by view id. Fans and
        // praise each have both a count text and a surrounding layout registered, so a tap on
        // either part is handled.
        TextView textView = this.fansCountView;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        TextView textView2 = this.praiseCountView;
        if (textView2 != null) {
            textView2.setOnClickListener(this);
        }
        TextView textView3 = this.praiseButton;
        if (textView3 != null) {
            textView3.setOnClickListener(this);
        }
        LinearLayout linearLayout = this.praiseLayout;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this);
        }
        LinearLayout linearLayout2 = this.fansLayout;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(this);
        }
    }

    /**
     * Reloads the page for one event type. Only type 102 gets past the guard; 100, 101 and every
     * other value return at once. For 102 it rereads the intent, recomputes the card width,
     * rebinds the header views and starts a fresh action 0 load. This is the same work that
     * onCreate's intent parse and onResume do on first open.
     */
    @Override
    public final void dispatch(int type, Object... args) {
        // args is never read afterwards, but a null varargs array still throws here.
        args.getClass();
        if (100 == type || 101 == type || 102 != type) {
            return;
        }
        // Rereading the intent can change userId, so the load below may target a different user
        // than the one shown before.
        parseIntent(getIntent());
        AppUtils.getScreenWidth(this);
        // Example: a 1080-pixel screen gives (1080 - 120) / 2 = 480. Integer division drops the
        // odd half pixel, so a 1081-pixel screen also gives 480.
        this.itemWidth = (AppUtils.getScreenWidth(this) - 120) / 2;
        initViews();
        // Action 0 makes the reply land in the onSuccess branch that fills the whole page, or in
        // onError on failure.
        UserManager.getInstance().loadUserInfoById(0, this, this.userId);
    }

    /**
     * Reads the caller's "config" bundle into userId, userName and userIcon, then decides isSelf.
     * A null intent or a missing bundle leaves every field unchanged, so a second call with no
     * bundle keeps the earlier values.
     */
    public final void parseIntent(Intent intent) {
        if (intent != null) {
            Bundle bundleExtra = intent.getBundleExtra("config");
            if (bundleExtra != null) {
                this.userId = bundleExtra.getString("ik_userid");
                this.userName = bundleExtra.getString("ik_user_name");
                this.userIcon = bundleExtra.getString("ik_user_icon");
                // The tab index is stored in AppPrefs under the same key name it arrived with.
                // Bundle.getInt returns 0 when the key is absent, so a caller that omits it stores
                // 0.
                AppPrefs.instance.putInt(bundleExtra.getInt("ik_tab_index"), "ik_tab_index");
                // Opening the page without a user id while logged in shows the viewer's own
                // profile, and the check below then sets isSelf to true.
                if (TextUtils.isEmpty(this.userId) && User.isCurrentUserLogin()) {
                    this.userId = User.getCurrentUser().id;
                }
                // With nobody logged in isSelf is not touched, so on the first parse it keeps the
                // field's default of false.
                if (User.getCurrentUser() != null) {
                    this.isSelf = ViewUtils2.equalsNullSafe(User.getCurrentUser().id, this.userId);
                }
            }
        }
    }

    /**
     * Handles only request 3001, which is the profile editor that onClick opens when isSelf is
     * true. For one's own page it rewrites the header name from UserManager's stored user, and the
     * avatar is refreshed only for RESULT_OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, such as one from the fans screens, is passed to the superclass
        // only.
        if (requestCode != 3001) {
            return;
        }
        String icon = null;
        // The name refresh does not check resultCode, so even a cancelled edit rewrites the header
        // name from the stored user.
        if (UserManager.getInstance().getUser() != null && this.isSelf) {
            User user = UserManager.getInstance().getUser();
            // userName follows the stored user's name and may become null. A null or empty value
            // lets the next onSuccess fill it from the server's response again.
            this.userName = user != null ? user.name : null;
            ActivitySpecialistBinding binding1 = this.binding;
            if (binding1 != null) {
                ((TextView) binding1.includeSpecialistRl.target).setText(this.userName);
            } else {
                ViewUtils2.throwUninitializedProperty("binding");
                throw null;
            }
        }
        // The avatar is reloaded only after a successful return.
        if (UserManager.getInstance().getUser() != null && resultCode == Activity.RESULT_OK) {
            HeadPortraitView headPortraitView = this.avatarView;
            if (headPortraitView != null) {
                UserManager instance = UserManager.getInstance();
                if (instance != null) {
                    User user2 = instance.getUser();
                    if (user2 != null) {
                        icon = user2.icon;
                    }
                }
                headPortraitView.setImageUrl(icon);
            }
        }
    }

    /**
     * Routes header clicks by view id. The follow button opens the profile editor on one's own
     * page and sends a follow toggle on anyone else's. The fan and praise areas both open
     * MasterFansFragment for userId, differing only in the boolean third argument, with isSelf
     * passed along.
     */
    @Override
    public void onClick(View view) {
        view.getClass();
        int id = view.getId();
        if (id == R.id.page_header_praise) {
            if (this.isSelf) {
                Bundle bundle = new Bundle();
                // The current user is passed as a Parcelable under "user". Request code 3001 is
                // the one onActivityResult waits for to refresh the header.
                bundle.putParcelable("user", UserManager.getInstance().getUser());
                HostActivity.startFragmentClassForResult(this, 3001, UserInfoFragment.class, bundle);
                return;
            }
            TextView textView = this.praiseButton;
            if (textView != null) {
                // Disabling the button blocks repeat taps while the request is in flight. The
                // follow branch of onSuccess enables it again, and so does every action 0 load.
                textView.setEnabled(false);
            }
            // Action 1 routes the reply to the follow branch of onSuccess. The requested state is
            // the opposite of following, and following itself only flips once the server confirms
            // the change.
            MasterApi.instance.setFollow(1, this, this.userId, !this.following);
        } else if (id == R.id.ll_fans_count || id == R.id.tv_fans_count) {
            MasterFansFragment.launch(this, this.userId, true, this.isSelf);
        } else if (id == R.id.ll_praise_count || id == R.id.tv_praise_count) {
            MasterFansFragment.launch(this, this.userId, false, this.isSelf);
        }
    }

    /**
     * Handles a failed request of any action. It hides the page content and shows the status
     * layout's error view, passing result and a SpecialistActivityCallback bound to this activity,
     * then returns true. A failed follow toggle therefore replaces the whole page with the error
     * view too.
     */
    @Override
    public final boolean onError(int id, Object result, Object extras) {
        super.onError(id, result, extras);
        // The loading indicator is dismissed first so it does not stay on top of the error view.
        dismissLoading();
        ActivitySpecialistBinding binding1 = this.binding;
        if (binding1 != null) {
            binding1.viewContainer.setVisibility(View.GONE);
            ActivitySpecialistBinding binding2 = this.binding;
            if (binding2 != null) {
                binding2.stateLayout.setVisibility(View.VISIBLE);
                ActivitySpecialistBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.stateLayout.getViewStatusManager().showError(result, new SpecialistActivityCallback(this));
                    return true;
                }
                ViewUtils2.throwUninitializedProperty("binding");
                throw null;
            }
            ViewUtils2.throwUninitializedProperty("binding");
            throw null;
        }
        ViewUtils2.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Handles replies by action number: 0 is the user-info load from onResume or dispatch(102), 1
     * is a follow toggle from onClick, and any other number does nothing. In both handled branches
     * result is cast to JSONObject before any field is read.
     */
    @Override
    public final void onSuccess(int action, Object result, Object extra) {
        try {
            if (action != 0) {
                if (action == 1) {
                    // Re-enabled for both outcomes, so the user can tap again after a refused
                    // toggle.
                    TextView textView = this.praiseButton;
                    if (textView != null) {
                        textView.setEnabled(true);
                    }
                    // followState starts as the state before the request. On success it moves to
                    // the new state, so the label and selection below show whatever the server
                    // confirmed.
                    boolean followState = this.following;
                    result.getClass();
                    // Only status 0 counts as success. A missing status reads as -1 and takes the
                    // failure branch.
                    if (((JSONObject) result).optInt("status", -1) == 0) {
                        // The toast wording depends on the old state: it reports an unfollow when
                        // followState was true and a follow otherwise.
                        AppUtils.showToastSafe(followState ? "已取消关注" : "关注成功", this);
                        boolean newState = !followState;
                        // Posts the user id on the shared TypedDelegate, the same instance whose
                        // stream this activity subscribes to in onCreate.
                        TypedDelegate.getInstance().dispatch(this.userId);
                        this.following = newState;
                        int oldCount = this.fansCount;
                        // Example: with 10 fans, a confirmed unfollow gives 9 and a confirmed
                        // follow gives 11. The count text is updated right away from this local
                        // figure.
                        int newCount = followState ? oldCount - 1 : oldCount + 1;
                        this.fansCount = newCount;
                        TextView textView2 = this.fansCountView;
                        if (textView2 != null) {
                            textView2.setText("" + newCount);
                        }
                        followState = newState;
                    } else {
                        // On refusal, following and fansCount stay unchanged, so the styling below
                        // redraws the old state.
                        AppUtils.showToastSafe(followState ? "未取消关注" : "关注失败", this);
                    }
                    String followText = " + 关注 ";
                    TextView textView3 = this.praiseButton;
                    // The label is chosen from followState, which after either branch equals
                    // following.
                    if (textView3 != null) {
                        textView3.setText(followState ? " 已关注 " : followText);
                    }
                    TextView textView4 = this.praiseButton;
                    // The selected state mirrors followState, so a selector background on the
                    // button can tell the two states apart.
                    if (textView4 != null) {
                        textView4.setSelected(followState);
                    }
                    // Text color and background below read following directly. After either branch
                    // it agrees with followState, so label, color and background always show the
                    // same state.
                    int color2 = ResourceUtils.getColor(R.color.red4);
                    int color22 = ResourceUtils.getColor(R.color.color_888888);
                    TextView textView5 = this.praiseButton;
                    if (textView5 != null) {
                        textView5.setTextColor(this.following ? color22 : color2);
                    }
                    View view = this.praiseButton;
                    if (view != null) {
                        view.setBackgroundResource(this.following ? R.drawable.common_dialog_drable : R.drawable.get_lotteru_btn);
                    }
                    // An "attention" event is posted after every follow reply, whether it
                    // succeeded or failed.
                    TypedDelegate.getInstance().dispatch("attention");
                }
            } else {
                // Action 0: the content view replaces the status layout before anything is parsed,
                // so a reply without "data" still leaves the page content visible rather than the
                // error view.
                ActivitySpecialistBinding binding1 = this.binding;
                if (binding1 != null) {
                    binding1.stateLayout.setVisibility(View.GONE);
                    ActivitySpecialistBinding binding2 = this.binding;
                    if (binding2 != null) {
                        binding2.viewContainer.setVisibility(View.VISIBLE);
                        result.getClass();
                        // The same root object is read again further down for the award count.
                        JSONObject jSONObject = (JSONObject) result;
                        JSONObject data = jSONObject.optJSONObject("data");
                        // A missing "data" object ends the handler right after the visibility
                        // swap, with no field updated.
                        if (data != null) {
                            // profile supplies the description, fan count and praise count; the
                            // user object supplies the followed flag, icon, name and creation
                            // time. Both come from optJSONObject, which may give null, so a
                            // missing part depends on how the parse methods treat null.
                            UserProfile profile = UserProfile.parse(data.optJSONObject("profile"));
                            int profileFansCount = profile.fansCount;
                            String description = profile.description;
                            UserInfo info = UserInfo.parse(data.optJSONObject("user"));
                            // The "followed" flag from the server sets following, whether it is
                            // true or false.
                            this.following = info.isFollowed;
                            // The button is made visible on every load, whichever label it gets
                            // below.
                            View view2 = this.praiseButton;
                            if (view2 != null) {
                                view2.setVisibility(View.VISIBLE);
                            }
                            // On one's own page the button becomes the edit entry with a fixed red
                            // text color, and onClick opens the profile editor instead of calling
                            // setFollow.
                            if (this.isSelf) {
                                TextView textView6 = this.praiseButton;
                                if (textView6 != null) {
                                    textView6.setText("编辑");
                                }
                                TextView textView7 = this.praiseButton;
                                if (textView7 != null) {
                                    textView7.setTextColor(ResourceUtils.getColor(R.color.red4));
                                }
                            } else {
                                // For other users the label, background and text color all follow
                                // following, matching what the follow branch draws after a toggle.
                                TextView textView8 = this.praiseButton;
                                if (textView8 != null) {
                                    textView8.setText(this.following ? "已关注" : " + 关注 ");
                                }
                                View view3 = this.praiseButton;
                                if (view3 != null) {
                                    view3.setBackgroundResource(this.following ? R.drawable.common_dialog_drable : R.drawable.get_lotteru_btn);
                                }
                                int color23 = ResourceUtils.getColor(R.color.red4);
                                int color24 = ResourceUtils.getColor(R.color.color_888888);
                                TextView textView9 = this.praiseButton;
                                if (textView9 != null) {
                                    textView9.setTextColor(this.following ? color24 : color23);
                                }
                            }
                            // Server icon and name fill in only when the bundle gave none, so the
                            // caller's values win. Once filled, later reloads keep them, because
                            // the fields are no longer empty.
                            if (TextUtils.isEmpty(this.userIcon) && !TextUtils.isEmpty(info.icon)) {
                                this.userIcon = info.icon;
                                HeadPortraitView headPortraitView = this.avatarView;
                                if (headPortraitView != null) {
                                    headPortraitView.setImageUrl(this.userIcon);
                                }
                            }
                            if (TextUtils.isEmpty(this.userName) && !TextUtils.isEmpty(info.name)) {
                                this.userName = info.name;
                                ActivitySpecialistBinding binding3 = this.binding;
                                if (binding3 != null) {
                                    ((TextView) binding3.includeSpecialistRl.target).setText(this.userName);
                                } else {
                                    ViewUtils2.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            }
                            // A non-empty description is shown in a dark color; an empty one gets
                            // a grey color and the view is hidden.
                            if (!TextUtils.isEmpty(description)) {
                                AppUtils.setVisibility(this.descView, View.VISIBLE);
                                TextView textView10 = this.descView;
                                if (textView10 != null) {
                                    textView10.setText(description);
                                }
                                TextView textView11 = this.descView;
                                if (textView11 != null) {
                                    textView11.setTextColor(ResourceUtils.getColor(R.color.color_333333));
                                }
                            } else {
                                TextView textView12 = this.descView;
                                if (textView12 != null) {
                                    textView12.setTextColor(ResourceUtils.getColor(R.color.color_888888));
                                }
                                AppUtils.setVisibility(this.descView, View.GONE);
                            }
                            // The shown count and fansCount are set from the same server number,
                            // so the next follow toggle adjusts from it.
                            TextView textView13 = this.fansCountView;
                            if (textView13 != null) {
                                textView13.setText(String.valueOf(profileFansCount));
                            }
                            // Overwrites any local adjustment made by earlier follow toggles with
                            // the server's figure.
                            this.fansCount = profileFansCount;
                            // The praise count comes from profile.ups and is only displayed, never
                            // kept in a field.
                            TextView textView14 = this.praiseCountView;
                            if (textView14 != null) {
                                textView14.setText(String.valueOf(profile.ups));
                            }
                            View view4 = this.descView;
                            if (view4 != null) {
                                view4.setVisibility(View.VISIBLE);
                            }
                            // The button is enabled on every load, whatever state an earlier
                            // follow request left it in.
                            TextView textView15 = this.praiseButton;
                            if (textView15 != null) {
                                textView15.setEnabled(true);
                            }
                            data.optJSONArray("user_honor");
                            ActivitySpecialistBinding binding4 = this.binding;
                            // The join-time text is filled only when the binding is set, in the
                            // nested branch below.
                            String datePattern = "yyyy-MM-dd";
                            if (binding4 != null) {
                                // The medal, dynamic-state, level and article sections are hidden
                                // on every load. Only the join time, the prediction cards and the
                                // award summary get content.
                                binding4.medalLayout.setVisibility(View.GONE);
                                ActivitySpecialistBinding binding5 = this.binding;
                                if (binding5 != null) {
                                    TextView textView16 = binding5.yearOfAge;
                                    Locale locale = Locale.CHINA;
                                    Object[] objArr = new Object[1];
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern, locale);
                                    // createTime goes to SimpleDateFormat.format as a Long, which
                                    // treats it as milliseconds since the epoch and formats it in
                                    // the device's default time zone. Locale.CHINA sets only the
                                    // locale, and the formatted text fills the %s of the join-time
                                    // template.
                                    objArr[0] = simpleDateFormat.format(Long.valueOf(info.createTime));
                                    StringHelper.formatToTextView(objArr, 1, locale, "加入时间:%s", textView16);
                                    data.optJSONObject("message");
                                    ActivitySpecialistBinding binding6 = this.binding;
                                    if (binding6 != null) {
                                        binding6.dynamicStateLayout.setVisibility(View.GONE);
                                        // An absent or empty "predict" array hides the card
                                        // container, shows the placeholder text and hides the
                                        // detail image.
                                        JSONArray predictions = data.optJSONArray("predict");
                                        if (predictions == null || predictions.length() == 0) {
                                            ActivitySpecialistBinding binding7 = this.binding;
                                            if (binding7 != null) {
                                                binding7.predictContainer.setVisibility(View.GONE);
                                                ActivitySpecialistBinding binding8 = this.binding;
                                                if (binding8 != null) {
                                                    binding8.predictDes.setVisibility(View.VISIBLE);
                                                    ActivitySpecialistBinding binding9 = this.binding;
                                                    if (binding9 != null) {
                                                        binding9.preDetailImg.setVisibility(View.GONE);
                                                    } else {
                                                        ViewUtils2.throwUninitializedProperty("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                            } else {
                                                ViewUtils2.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        } else {
                                            ActivitySpecialistBinding binding10 = this.binding;
                                            if (binding10 != null) {
                                                binding10.predictContainer.setVisibility(View.VISIBLE);
                                                ActivitySpecialistBinding binding11 = this.binding;
                                                if (binding11 != null) {
                                                    binding11.predictDes.setVisibility(View.GONE);
                                                    int length = predictions.length();
                                                    int index = 0;
                                                    // At most six cards are filled, indices 0 to 5. With
                                                    // 8 predictions the loop stops after index 5; with 3
                                                    // it stops after index 2. Card i is the container's
                                                    // i-th child, so the layout's own child views are
                                                    // reused rather than new ones created.
                                                    while (index < length && index <= 5) {
                                                        ActivitySpecialistBinding binding12 = this.binding;
                                                        if (binding12 != null) {
                                                            // Only the visited cards are made visible here.
                                                            // Children beyond the filled count keep whatever
                                                            // visibility they had.
                                                            View card = binding12.predictContainer.getChildAt(index);
                                                            card.setVisibility(View.VISIBLE);
                                                            Object keyItem = predictions.get(index);
                                                            keyItem.getClass();
                                                            String lotteryKey = ((JSONObject) keyItem).optString("lottery_key");
                                                            // Each listener captures its own card's lottery key,
                                                            // so tapping a card acts on that card's prediction.
                                                            card.setOnClickListener(new ActionClickListener5(this, lotteryKey, (byte) 7));
                                                            // Width is the itemWidth from onCreate or dispatch,
                                                            // and height is WRAP_CONTENT. Two of these side
                                                            // by side plus the 30px gap fit inside the 120px
                                                            // reserved from the screen width.
                                                            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(this.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                            // Every card gets a 30px top margin. Even indices
                                                            // get no left margin and odd ones get 30px, so two
                                                            // cards sit in each row: indices 0 and 2 start rows,
                                                            // while 1 and 3 sit 30px to the right of them.
                                                            if (index == 0) {
                                                                layoutParams.setMargins(0, 30, 0, 0);
                                                            } else if ((index + 1) % 2 == 0) {
                                                                layoutParams.setMargins(30, 30, 0, 0);
                                                            } else if (index % 2 == 0) {
                                                                layoutParams.setMargins(0, 30, 0, 0);
                                                            } else {
                                                                layoutParams.setMargins(30, 30, 0, 0);
                                                            }
                                                            card.setLayoutParams(layoutParams);
                                                            // Each of the five known keys sets the card's image,
                                                            // border background and title color. An unknown or
                                                            // empty key leaves these as they were from the
                                                            // layout or an earlier load.
                                                            if (lotteryKey != null && lotteryKey.length() != 0) {
                                                                if ("shuangseqiu".equals(lotteryKey)) {
                                                                    View cardImage = card.findViewById(R.id.preImage);
                                                                    cardImage.getClass();
                                                                    ((ImageView) cardImage).setImageResource(R.drawable.icon_master_detail_ssq);
                                                                    card.setBackgroundResource(R.drawable.icon_master_border_ssq);
                                                                    View cardTitle = card.findViewById(R.id.preTitle);
                                                                    cardTitle.getClass();
                                                                    ((TextView) cardTitle).setTextColor(Color.parseColor("#F26048"));
                                                                } else if ("daletou".equals(lotteryKey)) {
                                                                    View cardImage = card.findViewById(R.id.preImage);
                                                                    cardImage.getClass();
                                                                    ((ImageView) cardImage).setImageResource(R.drawable.icon_master_detail_dlt);
                                                                    card.setBackgroundResource(R.drawable.icon_master_border_dlt);
                                                                    View cardTitle = card.findViewById(R.id.preTitle);
                                                                    cardTitle.getClass();
                                                                    ((TextView) cardTitle).setTextColor(Color.parseColor("#F679B4"));
                                                                } else if ("pailie3".equals(lotteryKey)) {
                                                                    View cardImage = card.findViewById(R.id.preImage);
                                                                    cardImage.getClass();
                                                                    ((ImageView) cardImage).setImageResource(R.drawable.icon_master_detail_pl3);
                                                                    card.setBackgroundResource(R.drawable.icon_master_border_pl3);
                                                                    View cardTitle = card.findViewById(R.id.preTitle);
                                                                    cardTitle.getClass();
                                                                    ((TextView) cardTitle).setTextColor(Color.parseColor("#FF8E15"));
                                                                } else if ("qilecai".equals(lotteryKey)) {
                                                                    View cardImage = card.findViewById(R.id.preImage);
                                                                    cardImage.getClass();
                                                                    ((ImageView) cardImage).setImageResource(R.drawable.icon_master_detail_qilecai);
                                                                    card.setBackgroundResource(R.drawable.icon_master_border_qlc);
                                                                    View cardTitle = card.findViewById(R.id.preTitle);
                                                                    cardTitle.getClass();
                                                                    ((TextView) cardTitle).setTextColor(Color.parseColor("#D60165"));
                                                                } else if ("fucai3d".equals(lotteryKey)) {
                                                                    View cardImage = card.findViewById(R.id.preImage);
                                                                    cardImage.getClass();
                                                                    ((ImageView) cardImage).setImageResource(R.drawable.icon_master_detail_f3d);
                                                                    card.setBackgroundResource(R.drawable.icon_master_border_f3d);
                                                                    View cardTitle = card.findViewById(R.id.preTitle);
                                                                    cardTitle.getClass();
                                                                    ((TextView) cardTitle).setTextColor(Color.parseColor("#82C3EF"));
                                                                }
                                                            }
                                                            // The title is set for every card, known key or not,
                                                            // from TrendUtil's display name for the key read
                                                            // again from the array entry.
                                                            View cardTitle = card.findViewById(R.id.preTitle);
                                                            cardTitle.getClass();
                                                            Object titleItem = predictions.get(index);
                                                            titleItem.getClass();
                                                            ((TextView) cardTitle).setText(TrendUtil.getDisplayName(((JSONObject) titleItem).optString("lottery_key")));
                                                            View cardIssue = card.findViewById(R.id.preIssue);
                                                            cardIssue.getClass();
                                                            TextView issueView = (TextView) cardIssue;
                                                            Object issueItem = predictions.get(index);
                                                            issueItem.getClass();
                                                            // The issue value is put into the "%s期" template, so
                                                            // issue "105" shows as "105期". This String.format
                                                            // call uses the default locale.
                                                            String issueText = String.format("%s期", Arrays.copyOf(new Object[]{((JSONObject) issueItem).optString("issue")}, 1));
                                                            issueView.setText(issueText);
                                                            index++;
                                                        } else {
                                                            ViewUtils2.throwUninitializedProperty("binding");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                            } else {
                                                ViewUtils2.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                        }
                                        // Reached after both prediction branches, whether cards
                                        // were filled or the placeholder was shown.
                                        ActivitySpecialistBinding binding12 = this.binding;
                                        if (binding12 != null) {
                                            binding12.levelLayout.setVisibility(View.GONE);
                                            jSONObject.optJSONObject("data");
                                            ActivitySpecialistBinding binding13 = this.binding;
                                            if (binding13 == null) {
                                                ViewUtils2.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                            binding13.articleLayout.setVisibility(View.GONE);
                                            // "data" is read again from the root object, so this
                                            // is the same object as data above.
                                            JSONObject optJSONObject3 = jSONObject.optJSONObject("data");
                                            // A missing data object or an award_count of 0 shows
                                            // the fixed no-award text and hides the detail image.
                                            // optInt gives 0 when the key is absent, so a reply
                                            // without the field takes this branch.
                                            if (optJSONObject3 == null || optJSONObject3.optInt("award_count", 0) == 0) {
                                                ActivitySpecialistBinding binding14 = this.binding;
                                                if (binding14 == null) {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                                binding14.awardDes.setVisibility(View.VISIBLE);
                                                ActivitySpecialistBinding binding15 = this.binding;
                                                if (binding15 != null) {
                                                    binding15.awardDes.setText("暂无打赏");
                                                    ActivitySpecialistBinding binding16 = this.binding;
                                                    if (binding16 != null) {
                                                        binding16.awardImageDetail.setVisibility(View.GONE);
                                                        // Both award branches return here, which ends action
                                                        // 0 handling.
                                                        return;
                                                    } else {
                                                        ViewUtils2.throwUninitializedProperty("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                            } else {
                                                ActivitySpecialistBinding binding17 = this.binding;
                                                if (binding17 != null) {
                                                    // Only pages that have awards get a click listener
                                                    // on the award area.
                                                    binding17.awardLayout.setOnClickListener(new ClickListener(this, (byte) 7));
                                                    ActivitySpecialistBinding binding18 = this.binding;
                                                    if (binding18 != null) {
                                                        binding18.awardDes.setVisibility(View.VISIBLE);
                                                        ActivitySpecialistBinding binding19 = this.binding;
                                                        if (binding19 != null) {
                                                            // Example: award_count 3 is put into the %d of the
                                                            // template, formatted with Locale.CHINA.
                                                            StringHelper.formatToTextView(new Object[]{optJSONObject3.optInt("award_count")}, 1, Locale.CHINA, "共有%d位用户给他打赏", binding19.awardDes);
                                                            ActivitySpecialistBinding binding20 = this.binding;
                                                            if (binding20 != null) {
                                                                binding20.awardImageDetail.setVisibility(View.VISIBLE);
                                                                return;
                                                            } else {
                                                                ViewUtils2.throwUninitializedProperty("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            ViewUtils2.throwUninitializedProperty("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        ViewUtils2.throwUninitializedProperty("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    ViewUtils2.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            ViewUtils2.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                    } else {
                                        ViewUtils2.throwUninitializedProperty("binding");
                                        throw null;
                                    }
                                } else {
                                    ViewUtils2.throwUninitializedProperty("binding");
                                    throw null;
                                }
                            } else {
                                ViewUtils2.throwUninitializedProperty("binding");
                                throw null;
                            }
                        }
                        // Reached when "data" was missing, after the content view has already been
                        // shown.
                        return;
                    }
                    ViewUtils2.throwUninitializedProperty("binding");
                    throw null;
                }
                ViewUtils2.throwUninitializedProperty("binding");
                throw null;
            }
        } catch (JSONException e) {
            // JSONArray.get declares JSONException, so one catch covers the whole handler.
            // sneakyThrow rethrows the exception unchanged, so it still reaches the caller without
            // a throws clause on onSuccess.
            throw sneakyThrow(e);
        }
    }

    /**
     * Inflates the layout without a parent, finds each view that the binding or later checks
     * require, and builds ActivitySpecialistBinding only when all are present; otherwise it throws
     * a NullPointerException naming the first missing id. It then sets the content view, parses
     * the intent, subscribes to TypedDelegate and computes itemWidth. No request is sent here;
     * onResume sends it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is later cast to NestedScrollView for the binding, so the layout's root element
        // must be that type.
        View root = getLayoutInflater().inflate(R.layout.activity_specialist, null, false);
        int i = R.id.ageContainer;
        // i always holds the id currently being checked. When a lookup returns null, control falls
        // through to the NullPointerException at the end, which names that id.
        RelativeLayout relativeLayout = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
        if (relativeLayout != null) {
            i = R.id.ageTitle;
            TextView textView = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
            if (textView != null) {
                i = R.id.artImageDetail;
                ImageView imageView = (ImageView) ViewUtils2.findViewByIdRecursive(root, i);
                if (imageView != null) {
                    i = R.id.articleDes;
                    TextView textView2 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                    if (textView2 != null) {
                        i = R.id.articleLayout;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
                        if (relativeLayout2 != null) {
                            i = R.id.articleTitle;
                            TextView textView3 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                            if (textView3 != null) {
                                i = R.id.awardDes;
                                TextView textView4 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                if (textView4 != null) {
                                    i = R.id.awardImageDetail;
                                    ImageView imageView2 = (ImageView) ViewUtils2.findViewByIdRecursive(root, i);
                                    if (imageView2 != null) {
                                        i = R.id.awardLayout;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
                                        if (relativeLayout3 != null) {
                                            i = R.id.awardTitle;
                                            TextView textView5 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                            if (textView5 != null) {
                                                i = R.id.bar;
                                                ProgressBar progressBar = (ProgressBar) ViewUtils2.findViewByIdRecursive(root, i);
                                                if (progressBar != null) {
                                                    i = R.id.daletou;
                                                    View daletouCard = ViewUtils2.findViewByIdRecursive(root, i);
                                                    if (daletouCard != null) {
                                                        // Each of the five lottery cards is handed to
                                                        // ActionTypeHandler.bind as soon as it is found,
                                                        // before the remaining checks run.
                                                        ActionTypeHandler.bind(daletouCard);
                                                        i = R.id.dynamicStateLayout;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
                                                        if (relativeLayout4 != null) {
                                                            i = R.id.fucai3d;
                                                            View fucai3dCard = ViewUtils2.findViewByIdRecursive(root, i);
                                                            if (fucai3dCard != null) {
                                                                ActionTypeHandler.bind(fucai3dCard);
                                                                i = R.id.gradeNum;
                                                                TextView textView6 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                                                if (textView6 != null) {
                                                                    i = R.id.gradeText;
                                                                    TextView textView7 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                                                    if (textView7 != null) {
                                                                        i = R.id.gradeTitle;
                                                                        TextView textView8 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                                                        if (textView8 != null) {
                                                                            i = R.id.include_specialist_rl;
                                                                            View header = ViewUtils2.findViewByIdRecursive(root, i);
                                                                            if (header != null) {
                                                                                int headerViewId = R.id.icon;
                                                                                // Views inside the included header are checked with
                                                                                // headerViewId against the include root, and a missing one is
                                                                                // reported from the include's resources further
                                                                                // down.
                                                                                if (((HeadPortraitView) ViewUtils2.findViewByIdRecursive(header, headerViewId)) != null) {
                                                                                    headerViewId = R.id.ll_fans_count;
                                                                                    if (((LinearLayout) ViewUtils2.findViewByIdRecursive(header, headerViewId)) != null) {
                                                                                        headerViewId = R.id.ll_praise_count;
                                                                                        if (((LinearLayout) ViewUtils2.findViewByIdRecursive(header, headerViewId)) != null) {
                                                                                            headerViewId = R.id.page_header_praise;
                                                                                            if (((TextView) ViewUtils2.findViewByIdRecursive(header, headerViewId)) != null) {
                                                                                                headerViewId = R.id.tv_desc;
                                                                                                if (((TextView) ViewUtils2.findViewByIdRecursive(header, headerViewId)) != null) {
                                                                                                    headerViewId = R.id.tv_fans_count;
                                                                                                    if (((TextView) ViewUtils2.findViewByIdRecursive(header, headerViewId)) != null) {
                                                                                                        headerViewId = R.id.tv_praise_count;
                                                                                                        if (((TextView) ViewUtils2.findViewByIdRecursive(header, headerViewId)) != null) {
                                                                                                            headerViewId = R.id.userName;
                                                                                                            TextView textView9 = (TextView) ViewUtils2.findViewByIdRecursive(header, headerViewId);
                                                                                                            if (textView9 != null) {
                                                                                                                RelativeLayout relativeLayout7 = (RelativeLayout) header;
                                                                                                                // The header's userName view is wrapped here and
                                                                                                                // passed to the binding. initViews, onActivityResult
                                                                                                                // and onSuccess all cast includeSpecialistRl.target
                                                                                                                // to TextView to set the name.
                                                                                                                ResultLoadingListener headerBinding = new ResultLoadingListener(textView9, (byte) 4);
                                                                                                                i = R.id.iv1;
                                                                                                                // This lookup, like several below, only tests that
                                                                                                                // the view exists. The result is not kept, but a
                                                                                                                // missing view still aborts with the exception
                                                                                                                // below.
                                                                                                                if (((ImageView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                    i = R.id.iv2;
                                                                                                                    if (((ImageView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                        i = R.id.levelLayout;
                                                                                                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                        if (relativeLayout5 != null) {
                                                                                                                            i = R.id.lifeDes;
                                                                                                                            if (((TextView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                i = R.id.lifeDetailImg;
                                                                                                                                if (((ImageView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                    i = R.id.lifeTitle;
                                                                                                                                    if (((TextView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                        i = R.id.medalContainer;
                                                                                                                                        if (((AutoNewLineViewGroup) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                            i = R.id.medalDes;
                                                                                                                                            if (((TextView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                                i = R.id.medalLayout;
                                                                                                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                if (relativeLayout6 != null) {
                                                                                                                                                    i = R.id.medalRightIcon;
                                                                                                                                                    if (((ImageView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                                        i = R.id.medalTitle;
                                                                                                                                                        if (((TextView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                                            i = R.id.pailie3;
                                                                                                                                                            View pailie3Card = ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                            if (pailie3Card != null) {
                                                                                                                                                                ActionTypeHandler.bind(pailie3Card);
                                                                                                                                                                i = R.id.preDetailImg;
                                                                                                                                                                ImageView imageView3 = (ImageView) ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                                if (imageView3 != null) {
                                                                                                                                                                    i = R.id.predictContainer;
                                                                                                                                                                    AutoNewLineViewGroup autoNewLineViewGroup = (AutoNewLineViewGroup) ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                                    if (autoNewLineViewGroup != null) {
                                                                                                                                                                        i = R.id.predictDes;
                                                                                                                                                                        TextView textView10 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                                            i = R.id.predictTitle;
                                                                                                                                                                            if (((TextView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                                                                i = R.id.qilecai;
                                                                                                                                                                                View qilecaiCard = ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                                                if (qilecaiCard != null) {
                                                                                                                                                                                    ActionTypeHandler.bind(qilecaiCard);
                                                                                                                                                                                    i = R.id.ssq;
                                                                                                                                                                                    View ssqCard = ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                                                    if (ssqCard != null) {
                                                                                                                                                                                        ActionTypeHandler.bind(ssqCard);
                                                                                                                                                                                        i = R.id.stateContainer;
                                                                                                                                                                                        if (((LinearLayout) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                                                                            i = R.id.stateLayout;
                                                                                                                                                                                            CommonViewStatusLayout commonViewStatusLayout = (CommonViewStatusLayout) ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                                                            if (commonViewStatusLayout != null) {
                                                                                                                                                                                                i = R.id.userLevelDetail;
                                                                                                                                                                                                if (((ImageView) ViewUtils2.findViewByIdRecursive(root, i)) != null) {
                                                                                                                                                                                                    i = R.id.viewContainer;
                                                                                                                                                                                                    LinearLayout linearLayout = (LinearLayout) ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                                                                    if (linearLayout != null) {
                                                                                                                                                                                                        i = R.id.yearOfAge;
                                                                                                                                                                                                        TextView textView11 = (TextView) ViewUtils2.findViewByIdRecursive(root, i);
                                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                                            // The views that were only checked for existence are
                                                                                                                                                                                                            // not passed, and the header goes in as the wrapper
                                                                                                                                                                                                            // built above.
                                                                                                                                                                                                            this.binding = new ActivitySpecialistBinding((NestedScrollView) root, relativeLayout, relativeLayout2, textView4, imageView2, relativeLayout3, relativeLayout4, headerBinding, relativeLayout5, relativeLayout6, imageView3, autoNewLineViewGroup, textView10, commonViewStatusLayout, linearLayout, textView11);
                                                                                                                                                                                                            // setContentView must come before initViews, which
                                                                                                                                                                                                            // finds the header views through the activity's
                                                                                                                                                                                                            // content view.
                                                                                                                                                                                                            setContentView(root);
                                                                                                                                                                                                            // Intent data is read before onResume, so initViews
                                                                                                                                                                                                            // and the first load already have userId, userName
                                                                                                                                                                                                            // and userIcon.
                                                                                                                                                                                                            parseIntent(getIntent());
                                                                                                                                                                                                            // Events from the TypedDelegate stream are observed
                                                                                                                                                                                                            // on SchedulerHolder's scheduler and handed, through
                                                                                                                                                                                                            // SwitchingCallback, to a SpecialistActivityCallback
                                                                                                                                                                                                            // bound to this activity. The observer is kept in
                                                                                                                                                                                                            // subscription so that onDestroy can dispose it.
                                                                                                                                                                                                            Observable eventStream = TypedDelegate.getInstance().buildDeserializer(String.class).observeOn(SchedulerHolder.getScheduler());
                                                                                                                                                                                                            CallbackObserver callbackObserver = new CallbackObserver(new SwitchingCallback(new SpecialistActivityCallback(this), (byte) 14), CommonUtils.FACTORY);
                                                                                                                                                                                                            eventStream.subscribe(callbackObserver);
                                                                                                                                                                                                            this.subscription = callbackObserver;
                                                                                                                                                                                                            // The result of this first call is discarded; only
                                                                                                                                                                                                            // the second call below is used.
                                                                                                                                                                                                            AppUtils.getScreenWidth(this);
                                                                                                                                                                                                            // Width of each prediction card, two cards per row
                                                                                                                                                                                                            this.itemWidth = (AppUtils.getScreenWidth(this) - 120) / 2;
                                                                                                                                                                                                            return;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                                // A missing view found after the header checks
                                                                                                                // passed ends here; i is resolved through root's
                                                                                                                // resources.
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // This is reached when a view inside
                                                                                // include_specialist_rl is missing. headerViewId names it,
                                                                                // resolved through the include's resources.
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(header.getResources().getResourceName(headerViewId)));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing view before the include, or the include itself missing, ends here with i
        // naming the id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Disposes the TypedDelegate subscription if it is still active and clears the field, so the
     * stream stops calling into the finished activity. A second onDestroy finds the field null and
     * skips straight to dismissLoading.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CallbackObserver disposableObserver = this.subscription;
        if (disposableObserver != null && !disposableObserver.isDisposed()) {
            CallbackObserver disposableObserver2 = this.subscription;
            if (disposableObserver2 != null) {
                disposableObserver2.dispose();
            }
            this.subscription = null;
        }
        // Dismissed last, so a loading indicator left by a pending request does not outlive the
        // activity.
        dismissLoading();
    }

    /**
     * Runs after onCreate and on every return to the page. It rebinds the header views and reloads
     * user info with action 0, so coming back from the editor or a fans list refreshes the counts
     * and follow state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        initViews();
        UserManager.getInstance().loadUserInfoById(0, this, this.userId);
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the given exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); the method
        // never returns normally.
        throw (T) thrown;
    }
}
