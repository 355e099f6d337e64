/*
 * Hosts the three-tab home screen, building a spec per tab and a tab strip from those specs, and
 * creating each tab's fragment the first time selectTab shows it. The tab can come from the
 * default index, an intent extra, a deep link's tab query or a tab click, and each path ends in
 * selectTab. onCreate also registers a home-key receiver and a user action listener and starts
 * saving the thumbs-up maps. onDestroy releases the receiver and listener and saves those maps
 * again, but only when finishing. onResume checks unread counts, scans the clipboard for a code,
 * and fetches social tags and user info.
 */
package com.pelmebex.doubleball;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.TipNumber;
import com.pelmebex.core.view.UpdateFinishDialog;
import com.pelmebex.kotlin.broadcast.HomeKeyBroadcastReceiver;
import com.pelmebex.login.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mango.common.a.FragmentSpec;

import unnamed.WheelRunnable;
import unnamed.ActionTypeHandler;
import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.ImageWatcherHelper;
import unnamed.JobManager;
import unnamed.LotteryCache;
import unnamed.LotteryDialogs;
import unnamed.LotteryHomeTabFragment;
import unnamed.MasterApi;
import unnamed.MyZoneFragment;
import unnamed.NumberTabClickListener;
import unnamed.OnlineSettings;
import unnamed.PushManager;
import unnamed.RankLandingFragment;
import unnamed.ConsumerAction;
import unnamed.SocialIntroClickListener;
import unnamed.SpecFragment;
import unnamed.Singleton;
import unnamed.StringHelper;
import unnamed.ThumbsUpSaveTask;
import unnamed.TypedCallback;
import unnamed.TypedDelegate;
import unnamed.UrlBuilder;
import unnamed.UserActionListener;

/**
 * 开奖和预测
 */
public class MainActivity extends ActivityBase {
    /**
     * Tab shown at start, and the tab chosen for an unknown name in the intent extra.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * One FragmentSpec per tab position, filled in onCreate; its size sets how many tab views are
     * inflated.
     */
    public final ArrayList fragmentSpecs;
    /**
     * Container ids, indexed by tab, that selectTab passes to the fragment transaction.
     */
    public final int[] fragmentLayoutIds;
    /**
     * Index of the selected tab. It is -1 until the first selectTab, and onActivityResult checks
     * for that before forwarding.
     */
    public int currentTab;
    /**
     * Its pending callbacks and messages are cleared in onDestroy.
     */
    public final Handler handler;
    public UserActionListener userActionListener;
    public FragmentManager fragmentManager;
    public MainActivity activity;
    /**
     * Fixed at true, so the prediction spec takes slot 1 and every "rank" target resolves to 1.
     */
    public final boolean rankTabEnabled;
    public final byte myTabIndex; // 我的Tab的索引
    public HomeKeyBroadcastReceiver homeKeyReceiver;
    public ImageView socialIntroduceView = null;

    public View rootView;
    /**
     * Back presses counted in onKeyDown; the second one exits.
     */
    public int backPressCount;
    public LinearLayout tabLayout;
    public FrameLayout fragmentsLayout;
    /**
     * Fragment created for each tab, null until selectTab first makes it; onCreate fills it with
     * three nulls so set(i, …) has a slot.
     */
    public final ArrayList fragments;


    public MainActivity() {
        super();
        backPressCount = 0;
        currentTab = -1;
        fragments = new ArrayList(3);
        fragmentSpecs = new ArrayList(3);
        fragmentLayoutIds = new int[3];
        handler = new Handler();
        rankTabEnabled = true;
        myTabIndex = 2;
    }


    /**
     * Trims a thumbs-up map and stores it as JSON under key. Above 500 entries, the first 300 in
     * iteration order are removed from the map itself: 520 entries keep the last 220. At 500 or
     * fewer, the whole map is written unchanged.
     */
    public static void saveThumbsUpConfig(HashMap map, String key) {
        Gson serializer = new Gson();
        if (map.size() > 500) {
            int i = 0;
            Iterator iterator = map.entrySet().iterator();
            while ((iterator.hasNext()) && (i < 300)) {
                i++;
                iterator.next();
                iterator.remove();
            }
        }
        AppPrefs.instance.putString(key, serializer.toJson(map));
    }


    /**
     * The main page is the task's root: it gets an opaque white window instead of the transparent
     * one that TranslucentActivity sets for pages that slide over others.
     */
    public final void setupWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saved state is dropped before super.onCreate, so fragments are not restored from it and
        // selectTab creates them anew.
        if (savedInstanceState != null)
            savedInstanceState.clear();
        super.onCreate(savedInstanceState);
        activity = this;
        setupWindow();
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_home, null);
        setContentView(rootView);

        socialIntroduceView = rootView.findViewById(R.id.social_introduce);
        socialIntroduceView.setOnClickListener(new SocialIntroClickListener(this));

        // Container ids per tab, used as the target of each fragment add in selectTab.
        fragmentLayoutIds[0] = R.id.fragment_layout_0;
        fragmentLayoutIds[1] = R.id.fragment_layout_1;
        fragmentLayoutIds[2] = R.id.fragment_layout_2;
        fragmentManager = getSupportFragmentManager();
        fragmentsLayout = (FrameLayout) rootView.findViewById(R.id.fragments_layout);
        // Fills both lists with null placeholders so later set(i, …) calls have slots. Also adds
        // one full-size frame per tab to fragmentsLayout.
        for (int i = 0; i < 3; i++) {
            fragments.add(i, null);
            fragmentSpecs.add(i, null);
            FrameLayout fragmentLayout = new FrameLayout(activity);
            fragmentLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fragmentsLayout.addView(fragmentLayout);
        }

        FragmentSpec homeFragment = new FragmentSpec();
        homeFragment.showBackButton = true;
        homeFragment.className = LotteryHomeTabFragment.class.getName();
        homeFragment.tabTitle = "开奖";
        homeFragment.tabIcon = R.drawable.ic_tab_home_new;
        homeFragment.showHeader = false;
        fragmentSpecs.set(0, homeFragment);

        FragmentSpec predictFragment = new FragmentSpec();
        predictFragment.showBackButton = true;
        predictFragment.className = RankLandingFragment.class.getName();
        predictFragment.tabTitle = "预测";
        predictFragment.tabIcon = R.drawable.ic_tab_prediction_new;
        predictFragment.showHeader = false;
        // With rankTabEnabled true this fills slot 1; if it were false, it would overwrite the
        // home spec in slot 0.
        fragmentSpecs.set(rankTabEnabled ? 1 : 0, predictFragment);

        FragmentSpec myFragment = new FragmentSpec();
        myFragment.showBackButton = true;
        myFragment.className = MyZoneFragment.class.getName();
        myFragment.tabTitle = "我的";
        myFragment.tabIcon = R.drawable.ic_tab_myzone_new;
        myFragment.showHeader = false;

        fragmentSpecs.set(myTabIndex, myFragment);
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS; onDestroy unregisters it only when finishing.
        homeKeyReceiver = new HomeKeyBroadcastReceiver();
        homeKeyReceiver.activity = this;
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, intentFilter);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tab_layout);
        int i = 0;
        Context context = activity;
        // One tab view per spec, each inflated onto the end of tabLayout. The tag stores the tab's
        // index on its view, and one shared listener handles clicks for every tab.
        for (NumberTabClickListener numberTabClickListener = new NumberTabClickListener(this); i < fragmentSpecs.size(); i++) {
            LayoutInflater.from(context)
                    .inflate(R.layout.pager_tab_item_ex, tabLayout);
            LinearLayout child = (LinearLayout) tabLayout.getChildAt(i);
            child.setTag(i);
            ImageView tabIconImageView = (ImageView) child.findViewById(R.id.icon);
            TextView tabTitleTextView = (TextView) child.findViewById(R.id.title);
            tabTitleTextView.setText(((FragmentSpec) fragmentSpecs.get(i)).tabTitle);
            int tabIcon = ((FragmentSpec) fragmentSpecs.get(i)).tabIcon;
            // The spec's subtitle field is read as the icon URL.
            String tabIconUri = ((FragmentSpec) fragmentSpecs.get(i)).subtitle;
            // A remote icon URL wins, with the resource icon as its placeholder. With neither, the
            // icon is hidden.
            if (!TextUtils.isEmpty(tabIconUri)) {
                Glide.with(context).load(tabIconUri).placeholder(tabIcon).centerCrop().into(tabIconImageView);
            } else if (tabIcon != 0) {
                tabIconImageView.setVisibility(View.VISIBLE);
                tabIconImageView.setImageResource(tabIcon);
            } else {
                tabIconImageView.setVisibility(View.GONE);
            }
            // The badge starts hidden, styled as a white-on-red circle.
            TipNumber tipNumberView = (TipNumber) child.findViewById(R.id.tip_number);
            tipNumberView.circle = true;
            tipNumberView.setTextColor(Color.WHITE);
            tipNumberView.color = Color.RED;
            tipNumberView.setVisibility(View.GONE);
            child.setBackgroundResource(R.drawable.tab_bg_2);
            tabTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
            child.setOnClickListener(numberTabClickListener);
        }
        // The default tab comes first, then a tab named in the launch intent extra, then the deep
        // link handled further down, each able to override the last.
        selectTab(DEFAULT_TAB_INDEX);
        selectTabFromIntent(getIntent());
        AppPrefs appPrefs = AppPrefs.instance;
        // The stored version code is 0 on first run, and the current code is simply recorded.
        // After an upgrade, say stored 41 and current 42, the dialog shows and 42 is stored, so
        // the next launch shows nothing.
        int currentVersionCode = appPrefs.preferences.getInt("current_version_code", 0);
        if (currentVersionCode == 0) {
            appPrefs.editor.putInt("current_version_code", SysInfo.clientVersionCode).commit();
        } else if (SysInfo.clientVersionCode != currentVersionCode) {
            appPrefs.editor.putInt("current_version_code", SysInfo.clientVersionCode).commit();
            UpdateFinishDialog dialog = new UpdateFinishDialog(this);
            dialog.show();
        }
        // Removed again in onDestroy when finishing.
        userActionListener = new UserActionListener();
        UserManager.getInstance().registerActionListener(userActionListener);
        handleDeepLink(getIntent());
        // Starts tasks with the same keys and maps that onDestroy later writes through
        // saveThumbsUpConfig.
        LinkedHashMap sharedPreferences = LotteryCache.commentThumbsUp;
        new ThumbsUpSaveTask("save_comment_thumbsup_config", sharedPreferences).start();
        sharedPreferences = LotteryCache.articleThumbsUp;
        new ThumbsUpSaveTask("save_article_thumbsup_config", sharedPreferences).start();
        // redTips holds one timestamp per tab index. A tab's dot shows when that timestamp is
        // newer than the stored time and not yet past: tip 2000, stored 1000, now 1500 shows it,
        // now 2500 hides it. Entries of 0 or less leave the dot untouched.
        if (OnlineSettings.instance.redTips != null && OnlineSettings.instance.redTips.length() > 0) {
            for (int j = 0; j < OnlineSettings.instance.redTips.length(); j++) {
                long l = OnlineSettings.instance.redTips.optLong(j, 0L);
                if (l > 0) {
                    String redTipKey = StringHelper.appendInt(j, "redTip");
                    long redTipTime = appPrefs.preferences.getLong(redTipKey, 0L);
                    ImageView imageView = tabLayout.getChildAt(j).findViewById(R.id.news_tip);
                    imageView.setVisibility(l > redTipTime && System.currentTimeMillis() <= l ? View.VISIBLE : View.GONE);
                }
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleanup runs only when the activity is really finishing, not when it is recreated for a
        // configuration change.
        if (isFinishing()) {
            unregisterReceiver(homeKeyReceiver);
            // Both thumbs-up maps are trimmed and written synchronously on the way out.
            saveThumbsUpConfig(LotteryCache.commentThumbsUp, "save_comment_thumbsup_config");
            saveThumbsUpConfig(LotteryCache.articleThumbsUp, "save_article_thumbsup_config");
            UserManager.getInstance().removeActionListener(userActionListener);
            handler.removeCallbacksAndMessages(null);
            if (Singleton.instance == null) {
                Singleton.instance = new Singleton();
            }
            try {
                // Glide's clearMemory must run on the main thread, so it is skipped on any other.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Glide.get(DoubleBallApplication.instance).clearMemory();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("jobman", "Main activity destroy");
            JobManager.instance.pending = false;
        }
    }

    /**
     * Resets the configuration to defaults on every call, including font scale, so resources
     * ignore the user's system font-size setting.
     */
    @Override
    public final Resources getResources() {
        Resources rt = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        rt.updateConfiguration(config, rt.getDisplayMetrics());
        return rt;
    }

    /**
     * Hands the intent to PushManager first. It then picks a tab only for links whose host is the
     * package name and whose last path segment is main_page.
     */
    public final void handleDeepLink(Intent intent) {
        PushManager.handleDeepLink(this, intent, false);
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host) && host.equals(SysInfo.packageName)) {
                    String path = uri.getLastPathSegment();
                    if ("main_page".equals(path)) {
                        // Link values map to tabs: 0, 1, 2 go to 0; 3 goes to the rank tab; 4 goes
                        // to the "my" tab. Other values reach selectTab unchanged. A missing or
                        // non-numeric "tab" leaves the current tab.
                        int selectTabIndex;
                        try {
                            selectTabIndex = Integer.parseInt(uri.getQueryParameter("tab"));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (selectTabIndex == 1) {
                            selectTabIndex = 0;
                        }
                        if (selectTabIndex == 2) {
                            selectTabIndex = 0;
                        }
                        if (selectTabIndex == 3) {
                            selectTabIndex = rankTabEnabled ? 1 : 0;
                        }
                        if (selectTabIndex == 4) {
                            selectTabIndex = myTabIndex;
                        }
                        // Values that are still not 0 to 4 fall outside 0..3, so selectTab drops
                        // them; for example, 7 or -1 leaves the tab unchanged.
                        selectTab(selectTabIndex);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null && currentTab >= 0) {
            SpecFragment fragment = ((SpecFragment) fragments.get(currentTab));
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back: an open image viewer gets the key first. While it opens or closes, or
        // when it handles the press, the key is consumed with true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ImageWatcherHelper.current == null
                    || !ImageWatcherHelper.current.animating
                    && (ImageWatcherHelper.current.currentImage == null || ImageWatcherHelper.current.getVisibility() != View.VISIBLE || !ImageWatcherHelper.current.handleBackPressed())
            ) {
                // Double-press exit: each press posts a runnable 1500 ms later. The second counted
                // press stores the exit time in cache_int and calls onBackPressed, while the first
                // only shows a hint.
                backPressCount++;
                new Handler().postDelayed(new WheelRunnable(this, (byte) 24), 1500L);
                if (backPressCount >= 2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor edit = getSharedPreferences("cache_int", Context.MODE_PRIVATE).edit();
                    edit.putLong("exit", currentTimeMillis);
                    edit.apply();
                    edit.commit();
                    onBackPressed();
                    return false;
                }
                // The hint toast appears only when the tab has no fragment or its title bar is
                // hidden.
                if (fragments.get(currentTab) == null
                        || !((SpecFragment) fragments.get(currentTab)).isTitleBarVisible()) {
                    AppUtils.showToastSafe("再按一次退出", activity);
                }
                return false;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A new intent for the running instance reselects the tab from the extra and then the deep
        // link, in the same order as onCreate.
        super.onNewIntent(intent);
        selectTabFromIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (User.isCurrentUserLogin()) {
            // Unread counts are checked only for a logged-in user.
            MasterApi.instance.checkUnread(new TypedCallback((byte) 16));
        }
        try {
            // Looks in the first clip item for "WC" plus 11 word characters, 13 characters in all,
            // and sends the first match to queryWckouling. Any failure, such as a clip item with
            // no text, is caught so the rest of onResume still runs.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            String clipText = null;
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item clipItem = clipData.getItemAt(0);
                clipText = clipItem.getText().toString();
            }
            if (!TextUtils.isEmpty(clipText)) {
                Matcher matcher = Pattern.compile("WC[\\w\\d]{11}").matcher(clipText);
                if (matcher.find()) {
                    MasterApi.instance.queryWckouling(matcher.group(), new ConsumerAction(this, (byte) 25));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetches v7/social/tags on every resume with caching off. The response goes to an
        // ActionTypeHandler built with type 16.
        ApiManager apiManager = MasterApi.instance;
        ActionTypeHandler tagsHandler = new ActionTypeHandler((byte) 16);
        String tagsUrl = UrlBuilder.build(new String[]{"v7/social/tags"});
        ApiRequest request = new ApiRequest();
        request.authType = 0;
        request.url = tagsUrl;
        request.cacheable = false;
        request.callback = tagsHandler;
        apiManager.makeRequest(request);
        // User info is refreshed only when the network is up and a user is logged in.
        if (AppUtils.isNetworkAvailable() && User.isCurrentUserLogin()) {
            UserManager.getInstance().updateUserInfo(this);
        }

        try {
            // A failure while showing the phone-binding reminder is caught and printed so it can't
            // break resume.
            LotteryDialogs.showBindPhoneReminder(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the "tab_name_to_select" extra: social and news go to 0, rank to 1, my to 2, any other
     * non-empty name to the default. An empty or missing extra leaves the tab as it is. Any error
     * reading the extra, including a null intent, is swallowed.
     */
    public final void selectTabFromIntent(Intent intent) {
        String tabNameToActivate = null;
        try {
            tabNameToActivate = intent.getStringExtra("tab_name_to_select");
        } catch (Throwable ignored) {

        }
        if (!TextUtils.isEmpty(tabNameToActivate)) {
            if ("social".equals(tabNameToActivate)) {
                selectTab(0);
            } else if ("rank".equals(tabNameToActivate)) {
                selectTab(rankTabEnabled ? 1 : 0);
            } else if ("my".equals(tabNameToActivate)) {
                selectTab(myTabIndex);
            } else if ("news".equals(tabNameToActivate)) {
                selectTab(0);
            } else {
                selectTab(DEFAULT_TAB_INDEX);
            }
        }
    }

    /**
     * Shows the tab at index, hides the others, and creates its fragment on first show. Indexes
     * outside 0..3 are ignored.
     */
    public final void selectTab(int index) {
        if (index < 0 || index > 0x3) {
            return;
        }
        // Checked before currentTab changes, so "tabselected" fires whenever tab 0 was current,
        // even when tab 0 is chosen again.
        if (this.currentTab == 0) {
            TypedDelegate.getInstance().dispatch("tabselected");
        }
        if (currentTab != index) {
            currentTab = index;
        }
        int i = 0;
        // The chosen tab is marked selected and, if its frame is empty and no fragment exists yet,
        // gets one built from its spec. commitAllowingStateLoss lets that add go through even
        // after state has been saved. Every other tab is deselected and its frame hidden.
        while (i < 3) {
            ViewGroup tabLayout = this.tabLayout;
            try {
                boolean selected = i == index;
                if (selected) {
                    tabLayout.getChildAt(i).setSelected(true);
                    if (((FrameLayout) fragmentsLayout.getChildAt(i)).getChildCount() <= 0
                            && fragments.get(i) == null) {
                        SpecFragment fragment = AppUtils.createFragment(i, fragmentSpecs);
                        fragments.set(i, fragment);
                        this.fragmentManager.beginTransaction()
                                .add(fragmentLayoutIds[i], fragment, null)
                                .commitAllowingStateLoss();
                    }
                } else {
                    tabLayout.getChildAt(i).setSelected(false);
                    fragmentsLayout.getChildAt(i).setVisibility(View.GONE);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                break;
            }
            i++;
        }
        // Done after the loop so the chosen frame is shown even when its fragment already existed.
        fragmentsLayout.getChildAt(index).setVisibility(View.VISIBLE);
        SpecFragment specFragment = (SpecFragment) fragments.get(index);
        // Selecting tab 0 also dispatches "loaddata" every time.
        if (index == 0) {
            TypedDelegate.getInstance().dispatch("loaddata");
        }
        // A fragment marked pendingRefresh refreshes now that it is shown.
        if (specFragment != null && specFragment.pendingRefresh) {
            specFragment.refreshIfPending();
        }
    }


}
