/*
 * Personal-zone screen that shows either a login panel or the user's name, avatar, level, three
 * wallet balances and a seven-day sign-in strip. onCreateView inflates the layout, caches the
 * views every other method writes to, and registers the fragment with UserManager, which calls
 * dispatch on user changes until onDestroy unregisters it. Data arrives through async requests
 * tagged 1002 (balances), 1003 (sign-in status), 1004 (profile) and 1006 (sign action), answered
 * in onSuccess and onError. A 1004 reply chains a 1003 request, and a 1006 reply rebinds the strip
 * and calls onResume.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.HeadPortraitView;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;

import java.util.Locale;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;

public class MyZoneFragment extends SpecFragment implements View.OnClickListener, ArgEventHandler, RequestCallback {
    // 签到信息
    public AmountStats signInInfo;
    // 是否已经签到
    public boolean signedIn;
    /**
     * Set only by a 1004 reply; onClick reads its hasAttend flag for the points screen and passes
     * false while this is null.
     */
    public User user;

    public LinearLayout attendButton;
    public TextView attendText;
    /**
     * Digit slots for the sign-in day count, filled by bindSignInInfo; any slot beyond the current
     * number's length keeps its earlier text.
     */
    public TextView hundredsText;
    public TextView tensText;
    public TextView unitsText;

    /**
     * Cached in onCreateView; this same instance registers the fragment as an action listener and
     * later removes it.
     */
    public UserManager userManager;
    public View contentView;

    /**
     * Copies the account string to the clipboard first, and builds the dialog only if that
     * succeeds. The dialog shows the given icon, puts the name into the title, message and confirm
     * button, and gives the package name to the confirm listener. If the copy fails, a toast shows
     * the account so the user can note it by hand.
     */
    public static void showContactDialog(Context context, String number, String appName, int iconResId, String packageName) {
        if (AppUtils.copyToClipboard(context, number)) {
            final Dialog dialog = new Dialog(context, R.style.common_dialog);
            dialog.setContentView(R.layout.dialog_contact_launch);
            ((ImageView) dialog.findViewById(R.id.iv_contact_icon)).setImageResource(iconResId);
            ((TextView) dialog.findViewById(R.id.tv_contact_title)).setText(appName.concat("号已复制"));
            ((TextView) dialog.findViewById(R.id.tv_contact_account)).setText(number);
            ((TextView) dialog.findViewById(R.id.tv_contact_message)).setText("请搜索账号添加，要为你打开" + appName + "吗？");
            TextView okButton = (TextView) dialog.findViewById(R.id.btn_ok);
            okButton.setText("打开".concat(appName));
            okButton.setOnClickListener(new LaunchAppClickListener(dialog, context, appName, packageName));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ContactDialogCancelListener(dialog));
            dialog.show();
        } else {
            AppUtils.showToastSafe("复制失败，请手动记录：" + number, context);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        contentView = inflater.inflate(R.layout.fragment_myzone, container, false);

        contentView.findViewById(R.id.page_header_back_btn).setOnClickListener(new BackClickListener(this));

        attendButton = (LinearLayout) contentView.findViewById(R.id.btn_attend);
        attendText = (TextView) contentView.findViewById(R.id.attendText);
        hundredsText = (TextView) contentView.findViewById(R.id.huTextView);
        tensText = (TextView) contentView.findViewById(R.id.tenTextView);
        unitsText = (TextView) contentView.findViewById(R.id.munTextView);

        // Every listed id shares this fragment as its click listener, and onClick tells them apart
        // by view id.
        AppUtils.setClickListeners(contentView, this, R.id.btn_attend, R.id.touch_area, R.id.item_caibi, R.id.item_jifen, R.id.item_rmb, R.id.numbers, R.id.rl_setting, R.id.item_youhui_taocan, R.id.item_contact_qq, R.id.item_contact_wechat);

        userManager = UserManager.getInstance();
        userManager.registerActionListener(this);
        // With no user, only the login panel is shown; otherwise bindUser starts the balance and
        // profile loads before the logged-in panel is revealed.
        if (userManager.getUser() == null) {
            updateLoginView(true);
        } else {
            bindUser(userManager.getUser());
            updateLoginView(false);
        }

        // 默认情况下小编选号都需要显示
        AppUtils.setChildVisibility(contentView, R.id.numbers, View.VISIBLE);
        // 默认情况下方案都需要显示
        AppUtils.setChildVisibility(contentView, R.id.tab_list, View.VISIBLE);
        // 默认情况下提现都需要显示
        AppUtils.setChildVisibility(contentView, R.id.item_rmb, View.VISIBLE);
        // The plan tab is shown by default and hidden only for these two application package
        // names.
        if (SysInfo.packageName.equals("com.pelmebex.kaijiangqixingcai") || SysInfo.packageName.equals("pailiefive.main")) {
            AppUtils.setChildVisibility(contentView, R.id.tab_list, View.GONE);
        }

        return contentView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreateView so UserManager stops calling dispatch on this
        // fragment.
        userManager.removeActionListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // If the current user is no longer logged in when the screen is left, the logout is
        // forwarded to UserManager, the view returns to the login panel, and the three cached
        // entries are overwritten.
        if (!User.isCurrentUserLogin()) {
            UserManager.getInstance().onUserLogout(getActivity());
            updateLoginView(true);
            // 清除评论、点赞和通知的缓存
            CacheStore.saveString(getActivity().getApplicationContext(), "comment", "");
            CacheStore.saveString(getActivity().getApplicationContext(), "thumb_up", "");
            CacheStore.saveString(getActivity().getApplicationContext(), "notice", "");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Balances reload only when the network is available and a user is logged in, but the
        // sign-in status request is sent every time; onError returns true for both ids.
        if (AppUtils.isNetworkAvailable()) {
            if (User.isCurrentUserLogin())
                UserManager.getInstance().asyncLoadUserAccount(1002, this);
        }
        userManager.asyncRequestUserAttendStatusNew(1003, this);
    }

    @Override
    public final void dispatch(int what, Object... args) {
        // Code 100 posts a bus event, binds the User in args[0] and shows the logged-in panel.
        // Code 101 shows the login panel and zeroes all three balances. Code 102 only rebinds the
        // User in args[0], and other codes are ignored.
        switch (what) {
            case 100:
                TypedDelegate.getInstance().dispatch(new BusEvent((byte) 17));
                bindUser((User) args[0]);
                updateLoginView(false);
                break;
            case 101:
                updateLoginView(true);
                AppUtils.setTextById(R.id.text_rmb, "0", contentView);
                AppUtils.setTextById(R.id.text_jifen, "0", contentView);
                AppUtils.setTextById(R.id.text_caibi, "0", contentView);
                break;
            case 102:
                bindUser((User) args[0]);
                break;
        }
    }

    /**
     * Switches between the login panel and the user zone. The logout branch also resets the
     * sign-in button to enabled and red, collapses the progress bar to zero width, and restores
     * the default avatar with its background and badge hidden.
     */
    public final void updateLoginView(boolean isLogout) {
        if (isLogout) {

            contentView.findViewById(R.id.userzone).setVisibility(View.GONE);
            contentView.findViewById(R.id.login).setVisibility(View.VISIBLE);

            // 更新签到按钮状态
            attendButton.setEnabled(true);
            contentView.findViewById(R.id.sign_progress).getLayoutParams().width = 0;
            attendButton.setBackgroundResource(R.drawable.round_red_btn);

            HeadPortraitView headView = (HeadPortraitView) contentView.findViewById(R.id.icon);
            headView.portraitView.setImageResource(R.drawable.icon_1);
            headView.backgroundView.setVisibility(View.GONE);
            headView.badgeView.setVisibility(View.GONE);
        } else {

            contentView.findViewById(R.id.userzone).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.login).setVisibility(View.GONE);
        }
    }

    /**
     * The signed branch disables the button, greys it and shows the next-day reward, so signInInfo
     * and its detail must already be set. The unsigned branch only re-enables and reddens the
     * button and leaves the label as it is.
     */
    public final void updateAttendButton(boolean signed) {
        if (signed) {
            attendButton.setEnabled(false);
            attendText.setText("明日签到+" + signInInfo.detail.amount);
            attendButton.setBackgroundResource(R.drawable.round_gray_btn);
        } else {
            attendButton.setEnabled(true);
            attendButton.setBackgroundResource(R.drawable.round_red_btn);
        }
    }

    /**
     * Stores the status and redraws the label, button, day counter, weekly strip and progress bar.
     * info and its detail are dereferenced immediately, so both must be non-null.
     */
    public final void bindSignInInfo(AmountStats info, boolean attenable) {
        signInInfo = info;
        AmountStats.AmountDetail detail = signInInfo.detail;
        boolean signed = (detail.state == 0); //0: 已签 1:未签
        signedIn = signed;

        int amount = info == null ? 0 : (detail == null ? 0 : detail.amount);
        // An amount of 0 shows the plain sign-in label; otherwise a signed user sees the next-day
        // reward and an unsigned user the coin offer, e.g. amount 5 unsigned gives "签到送5金币". The
        // state check at the end of this method later replaces this text in both states.
        attendText.setText(amount == 0 ? "签到" : (signedIn ? "明日签到+" + signInInfo.detail.amount : "签到送" + (signInInfo == null ? 0 : (signInInfo.detail == null ? 0 : signInInfo.detail.amount)) + "金币"));
        updateAttendButton(signedIn);
        updateAttendButton(signedIn);

        // 签到天数
        if (signInInfo != null && info.detail != null) {
            // Splits the count into digit slots: 125 fills hundreds 1, tens 2 and units 5; 42
            // fills tens 4 and units 2; 7 fills only units. A count of four or more digits falls
            // to the last branch and shows only its first digit.
            String dayCountStr = String.valueOf(info.detail.days);
            if (!TextUtils.isEmpty(dayCountStr)) {
                if (dayCountStr.length() == 3) {
                    hundredsText.setText(String.valueOf(dayCountStr.charAt(0)));
                    tensText.setText(String.valueOf(dayCountStr.charAt(1)));
                    unitsText.setText(String.valueOf(dayCountStr.charAt(2)));
                } else if (dayCountStr.length() == 2) {
                    tensText.setText(String.valueOf(dayCountStr.charAt(0)));
                    unitsText.setText(String.valueOf(dayCountStr.charAt(1)));
                } else {
                    unitsText.setText(String.valueOf(dayCountStr.charAt(0)));
                }
            }
        }

        // 每日签到状态
        LinearLayout signDayGroupView = (LinearLayout) contentView.findViewById(R.id.signDayContainer1);

        if (signInInfo != null && info.detail != null) {
            int childCount = signDayGroupView.getChildCount();
            int signDays = info.detail.days;
            // sign is the position within the current week and week is the number of completed
            // weeks, e.g. 10 days gives sign 3 and week 1.
            int sign = signDays % 7;
            int week = signDays / 7;

            if (!CollectionUtils.isNullOrEmpty(info.detail.weeklyAmounts)) {
                for (int i = 0; i < childCount; i++) {
                    LinearLayout signDayView = (LinearLayout) signDayGroupView.getChildAt(i);

                    TextView signDayCountView = (TextView) signDayView.findViewById(R.id.sign_days);
                    TextView coinCountView = (TextView) signDayView.findViewById(R.id.coin_count);
                    // weeklyAmounts must hold at least as many entries as the strip has children,
                    // because child i reads entry i.
                    coinCountView.setText(String.format(Locale.CHINA, "+%d", info.detail.weeklyAmounts.get(i)));
                    // A signed user on a multiple of seven has just finished a week, so the labels
                    // show that week: 14 days gives week 2 and labels 8 to 14 days. Otherwise the
                    // labels show the running week: 10 days gives 8 to 14 days, and 0 days gives 1
                    // to 7.
                    if (signedIn && sign == 0) {
                        signDayCountView.setText(String.valueOf((week == 0 ? 0 : (week - 1)) * 7 + (i + 1)) + "天");
                    } else {
                        signDayCountView.setText(String.valueOf(week * 7 + (i + 1)) + "天");
                    }

                    // A day stays unmarked when its index is at or past sign, unless a signed user
                    // has completed a full week (sign 0); every day stays unmarked when no day has
                    // been signed. With 10 days, days 0 to 2 are marked and days 3 to 6 are grey.
                    // With 14 days, all seven are marked if signed and none if unsigned.
                    if ((i >= sign && (sign != 0 || !signedIn)) || info.detail.days == 0) {
                        signDayView.setSelected(false);
                        signDayView.findViewById(R.id.sign_dot).setVisibility(View.VISIBLE);
                        signDayView.findViewById(R.id.sign_dot_selected).setVisibility(View.GONE);
                        coinCountView.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                    } else {
                        int index = sign;
                        if (index == 0) {
                            index = 7;
                        }
                        // The bar reaches the centre of the index-th of seven equal slots, width /
                        // 14 * (2 * index - 1): index 3 on a 700 px view gives 250 px, and a full
                        // week (index 7) gives 650 px. It uses the measured width, which is 0
                        // before the view has been measured.
                        contentView.findViewById(R.id.sign_progress).getLayoutParams().width = (int) (contentView.findViewById(R.id.rl_sign_view).getMeasuredWidth() / 14.0f * (index * 2 - 1));
                        signDayView.setSelected(true);
                        signDayView.findViewById(R.id.sign_dot).setVisibility(View.GONE);
                        signDayView.findViewById(R.id.sign_dot_selected).setVisibility(View.VISIBLE);
                        coinCountView.setTextColor(getResources().getColor(R.color.color_D0021B));
                    }
                }
            }
        }


        // The final label depends only on state. State 1 (unsigned) shows the sign-in reward and
        // keeps the background chosen earlier; any other state shows the next-day reward on a grey
        // button, so an amount of 0 also ends up as a reward label.
        if (signInInfo.detail.state == 1) {
            attendText.setText("签到+" + signInInfo.detail.amount);
        } else {
            attendText.setText("明日签到+" + signInInfo.detail.amount);
            attendButton.setBackgroundResource(R.drawable.round_gray_btn);
        }
        if (attenable) {
            try {
                int currentProgressValue = signInInfo.detail.amount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the balance (1002) and profile (1004) loads, then fills the name, avatar and "LV n"
     * level from the given user, whose user info must be non-null. The 1004 reply later overwrites
     * these views.
     */
    public final void bindUser(User user) {
        userManager.asyncLoadUserAccount(1002, this);
        userManager.asyncLoadUserInfo(1004, this);
        AppUtils.setTextById(R.id.username, user.name, contentView);
        HeadPortraitView headView = (HeadPortraitView) contentView.findViewById(R.id.icon);
        headView.loadPortrait(user.icon);
        AppUtils.setTextById(R.id.edit_info, String.format(Locale.CHINA, "LV %d", user.getUserInfo().userLevel), contentView);
    }

    /**
     * Routes clicks by view id. The profile, balance and sign-in items need a logged-in user and
     * otherwise open the login screen; the plan item leaves that check to ensureLogin.
     */
    @Override
    public void onClick(View v) {
        UserManager userManager = UserManager.getInstance();
        Context context = v.getContext();

        int id = v.getId();
        if (id == R.id.touch_area) {
            if (userManager.getUser() != null) {
                Bundle params = new Bundle();
                params.putParcelable("user", UserManager.getInstance().getUser());
                HostActivity.startFragmentSpec(getContext(), new FragmentSpec(UserInfoFragment.class.getName(), params));
            } else {
                LoginActivity.startLogin(context);
            }
        } else if (id == R.id.numbers) {
            // 跳转到小编选号Fragment
            HostActivity.startFragmentClass(getContext(), LotteryInfoFragment.class, null);
        } else if (id == R.id.rl_setting) {
            // Implicit intent restricted to this app's own package, so only that package's handler
            // for this action can receive it.
            Intent intent = new Intent("com.pelmebex.flag.MORE");
            intent.setPackage(SysInfo.packageName);
            getActivity().startActivity(intent);
        } else if (id == R.id.item_caibi) {
            if (userManager.getUser() != null) {
                FragmentSpec fragmentSpec = new FragmentSpec(AccountCaibiFragment.class.getName(), null);
                // Balance screens receive the value as currently displayed, which is "0" after a
                // logout until a 1002 reply arrives.
                fragmentSpec.putString("caibi_amount", ((TextView) contentView.findViewById(R.id.text_caibi)).getText().toString());
                HostActivity.startFragmentSpec(getContext(), fragmentSpec);
            } else {
                LoginActivity.startLoginWithSpec(context, null);
            }
        } else if (id == R.id.item_jifen) {
            if (userManager.getUser() != null) {
                FragmentSpec fragmentSpec = new FragmentSpec(PointsExchangeFragment.class.getName(), null);
                fragmentSpec.putBoolean("attend", user != null && user.hasAttend);
                fragmentSpec.putString("jifen_amount", ((TextView) contentView.findViewById(R.id.text_jifen)).getText().toString());
                HostActivity.startFragmentSpec(getContext(), fragmentSpec);
            } else {
                LoginActivity.startLoginWithSpec(context, null);
            }
        } else if (id == R.id.item_rmb) {
            if (userManager.getUser() != null) {
                FragmentSpec fragmentSpec = new FragmentSpec(WithdrawDepositFragment.class.getName(), null);
                fragmentSpec.putString("rmb_amount", ((TextView) contentView.findViewById(R.id.text_rmb)).getText().toString());
                HostActivity.startFragmentSpec(getContext(), fragmentSpec);
            } else {
                LoginActivity.startLoginWithSpec(context, null);
            }
        } else if (id == R.id.item_youhui_taocan) {
            AnalyticsUtil.logEvent("plans_open");
            userManager.ensureLogin(context, new FragmentSpec(PlansFragment.class.getName(), null));
        } else if (id == R.id.item_contact_qq) {
            // Both contact items reuse showContactDialog and differ only in account string
            // resource, label, icon and target package.
            showContactDialog(context, getString(R.string.contact_qq_number), "QQ", R.drawable.icon_qq_normal, "com.tencent.mobileqq");
        } else if (id == R.id.item_contact_wechat) {
            showContactDialog(context, getString(R.string.contact_wechat_id), "微信", R.drawable.icon_wxfriend_normal, "com.tencent.mm");
        } else if (id == R.id.btn_attend) {
            if (userManager.getUser() != null) {
                // Requests fresh status but decides on the cached signInInfo: state 1 sends sign
                // request 1006, and any other state shows the grey next-day label. Before the
                // first 1003 reply, only the status request is sent.
                this.userManager.asyncRequestUserAttendStatusNew(1003, this);
                if (signInInfo != null) {
                    if (signInInfo.detail.state == 1) {
                        // 签到接口
                        this.userManager.requestSign(1006, this);
                    } else {
                        attendText.setText("明日签到+" + signInInfo.detail.amount);
                        attendButton.setBackgroundResource(R.drawable.round_gray_btn);
                    }
                }
            } else {
                LoginActivity.startLoginWithSpec(context, null);
            }
        }
    }

    /**
     * Failures of requests 1001 to 1003 are reported as handled with no view change; every other
     * id falls through to the superclass.
     */
    @Override
    public final boolean onError(int id, Object args, Object error) {
        switch (id) {
            case 1001:
            case 1002:
            case 1003:
                if (id == 1003 && args instanceof JsonVolleyError) {
                    ((JsonVolleyError) args).getMessage().contains("60000");
                }
                return true;
            default:
                return super.onError(id, args, error);
        }
    }

    @Override
    public final void onSuccess(int id, Object args, Object extra) {
        switch (id) {
            case 1002: {
                // The reply must contain a data object; each missing balance field falls back to
                // "0".
                JSONObject data = ((JSONObject) args).optJSONObject("data");
                String vallet_rmb = data.optString("rmb", "0");
                String vallet_caibi = data.optString("caibi", "0");
                String vallet_jifen = data.optString("jifen", "0");

                AppUtils.setTextById(R.id.text_rmb, vallet_rmb, contentView);
                AppUtils.setTextById(R.id.text_jifen, vallet_jifen, contentView);
                AppUtils.setTextById(R.id.text_caibi, vallet_caibi, contentView);
                break;
            }
            case 1003:
                bindSignInInfo((AmountStats) args, true);
                break;
            case 1004: {
                final User user = (User) args;
                this.user = user;
                // Each profile reply chains a sign-in status request, and the shared current user
                // gets the new name and icon before the views are refreshed.
                userManager.asyncRequestUserAttendStatusNew(1003, this);
                if (User.getCurrentUser() != null) {
                    User.getCurrentUser().name = user.name;
                    User.getCurrentUser().icon = user.icon;
                }
                AppUtils.setTextById(R.id.username, user.name, contentView);
                AppUtils.setTextById(R.id.edit_info, String.format(Locale.CHINA, "LV %d", user.getUserInfo().userLevel), contentView);
                ((HeadPortraitView) contentView.findViewById(R.id.icon)).loadPortrait(user.icon);
                break;
            }
            case 1006: {
                FragmentActivity activity = getActivity();
                // The reward amount comes from the status held before this reply is bound, so the
                // dialog shows the reward that was advertised before signing.
                int amount = signInInfo == null ? 0 : (signInInfo.detail == null ? 0 : signInInfo.detail.amount);
                // 签到奖励弹窗
                CoinAwardDialog coinDialog = new CoinAwardDialog(activity, R.style.coin_dialog);
                // The dialog stores this handler, which receives message 0 three seconds after the
                // dialog is shown; the dialog is also its own dismiss listener.
                MessageDispatchHandler handler = coinDialog.handler = new MessageDispatchHandler(coinDialog, (byte) 0);
                coinDialog.activity = activity;
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View awardView = inflater.inflate(R.layout.coin_award_view, null, false);
                coinDialog.messageView = (TextView) awardView.findViewById(R.id.tv_amount);
                Resources resources = activity.getResources();
                Integer width = resources != null ? resources.getDimensionPixelOffset(R.dimen.dimens_150_dp) : null;
                Resources resources1 = activity.getResources();
                Integer height = resources1 != null ? resources1.getDimensionPixelOffset(R.dimen.dimens_160_dp) : null;
                coinDialog.setContentView(awardView, new ViewGroup.LayoutParams(width, height));
                coinDialog.setOnDismissListener(coinDialog);
                TextView amountView = coinDialog.messageView;
                if (amountView != null) {
                    amountView.setText("+" + amount);
                }
                // The dialog is shown, and its delayed message queued, only while the activity is
                // not finishing; the rebinding below runs either way.
                if (!activity.isFinishing()) {
                    coinDialog.show();
                    handler.sendEmptyMessageDelayed(0, 3000L);
                }
                // Binds the 1006 reply as AmountStats, which replaces signInInfo.
                bindSignInInfo((AmountStats) args, false);

                try {
                    Integer.parseInt(((TextView) contentView.findViewById(R.id.text_jifen)).getText().toString());
                } catch (Exception e) {
                }

                int days = signInInfo.detail.days;// 签到天数

                // Forces the button to disabled and grey after signing, then onResume re-requests
                // balances and sign-in status so the view follows the server.
                attendButton.setEnabled(false);
                attendButton.setBackgroundResource(R.drawable.round_gray_btn);
                // 再次刷新服务器数据，更新签到状态
                onResume();
                break;
            }
        }
    }
}
