/*
 * Sets up the app in its main process only, which it finds by matching its own pid against the
 * running processes; any other process returns early. It wires shared singletons (ConsumerAction,
 * AppPrefs, RequestManager's Volley queue, OnlineSettings) and configures Umeng crash reporting
 * and analytics with SysInfo.channel. It then loads settings, from the cached file first and the
 * bundled asset second, and starts follow-up work: user login restore, the lottery cache, a config
 * sync thread, a timed lottery-config request, the MdidSdkHelper init and a host probe. Order
 * matters here: AppPrefs gets its preferences before the lottery-config timestamp is read from
 * them, and SysInfo.init runs before SysInfo.channel is read.
 */
package com.pelmebex.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.volley.toolbox.Volley;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.common.NetworkUtil;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.PraiseUtil;
import com.pelmebex.core.util.SysInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.LogUtil;
import unnamed.ApiRequest;
import unnamed.Constants;
import unnamed.ViewUtils2;
import unnamed.ActionTypeHandler;
import unnamed.HostSelector;
import unnamed.DebugLogListener;
import unnamed.MasterApi;
import unnamed.ApiManager;
import unnamed.AppUtils;
import unnamed.CacheStore;
import unnamed.AnalyticsUtil;
import unnamed.OnlineSettings;
import unnamed.AppPrefs;
import unnamed.MultiTypeCallback2;
import unnamed.LotteryCache;
import unnamed.ConsumerAction;
import unnamed.RequestManager;
import unnamed.TimeFormatUtils;
import unnamed.UrlBuilder;
import unnamed.ConfigSyncThread;
import unnamed.AppLog;

public class DoubleBallApplication extends Application {

    /**
     * Assigned at the very start of onCreate, before the main-process check, so it is set in every
     * process of the app, including those that skip the rest of setup.
     */
    public static DoubleBallApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        String packageName = getPackageName();
        int myPid = Process.myPid();
        // If no running process has this pid, processName stays null and packageName.equals(null)
        // is false, so the process is treated as not main and skips setup.
        String processName = null;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == myPid) {
                processName = processInfo.processName;
                break;
            }
        }
        // Only the main process initialises the application.
        boolean isMainProcess = packageName.equals(processName);
        if (!isMainProcess) return;

        // Any existing shared ConsumerAction is kept; only a missing one is created.
        if (ConsumerAction.sharedInstance == null) {
            ConsumerAction.sharedInstance = new ConsumerAction();
        }
        ActivityTracker activityTracker = new ActivityTracker();
        // The new tracker's activity count starts at 0. After registration the framework reports
        // every activity lifecycle event to it.
        activityTracker.activityCount = 0;
        registerActivityLifecycleCallbacks(activityTracker);
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // AppPrefs.instance receives the default preferences and one editor created here. The
        // lottery-config check further down reads prefs.preferences, so this assignment must come
        // first.
        AppPrefs prefs = AppPrefs.instance;
        prefs.preferences = defaultPreferences;
        prefs.editor = defaultPreferences.edit();

        Bundle bundle = new Bundle();
        // The debuggable flag drives AppLog, Umeng logging, the dev-channel block and the
        // application information dump below.
        boolean isDebug = (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppLog.enabled = isDebug;
        SysInfo.init(this, isDebug);
        AnalyticsUtil.application = this;

        // Java, native, ANR and launch crash logging are switched on and memory and leak logging
        // off. The bundle takes effect only when passed to UMCrash.initConfig.
        bundle.putBoolean("enableJavaLog", true);
        bundle.putBoolean("enableNativeLog", true);
        bundle.putBoolean("enableANRLog", true);
        bundle.putBoolean("enableLaunchLog", true);
        bundle.putBoolean("enableMemLog", false);
        bundle.putBoolean("enableMemLeakLog", false);
        UMCrash.initConfig(bundle);

        // Umeng is pre-initialised, told the policy grant result is true, and then fully
        // initialised with the same key and channel. After that, page collection is set to
        // automatic.
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", SysInfo.channel);
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", SysInfo.channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        AppLog.info("umeng", "umeng initialized, channel=" + SysInfo.channel);

        // Settings come from the cached file first, the bundled asset second.
        OnlineSettings settings = OnlineSettings.instance;
        boolean settingsLoaded = false;
        try {
            // Any failure is caught: a missing file, bad JSON or a loader exception. The next log
            // line also prints when parseOnlineConfig returns false.
            settingsLoaded = settings.parseOnlineConfig(new JSONObject(CacheStore.getString(this, "__fnsc_c0013__")));
            AppLog.info("setting", "Use last successfully loaded setting.");
        } catch (Throwable e) {
            AppLog.info("setting", "Failed parsing setting from cached local file");
            e.printStackTrace();
        }
        // The bundled asset is tried only when the cached file failed or parseOnlineConfig returned
        // false. If both fail, startup continues with whatever state OnlineSettings already holds.
        if (!settingsLoaded) {
            try {
                settingsLoaded = settings.parseOnlineConfig(new JSONObject(NetworkUtil.inputStreamToString(getAssets().open("setting.json"))));
                AppLog.info("setting", "Successfully loaded setting from local asset file");
            } catch (Throwable e) {
                AppLog.info("setting",
                        "###############\n Failed to parse setting from local asset file, unexpected error will happen! This should not happen, you should check local setting file to make sure everything is ok!");
                e.printStackTrace();
            }
        }
        if (settingsLoaded) {
            AppLog.info("setting", "Successfully loaded setting data");
        }
        // This is assigned only after loading, so it is not yet set while parseOnlineConfig runs.
        settings.prefs = getSharedPreferences("cache", MODE_PRIVATE);

        // Extra logging for debuggable builds on the dev channel.
        if (isDebug && "dev_channel".equals(SysInfo.channel)) {
            // AppLog.enabled already equals isDebug here. The extra effect of this block is the
            // view debug flag and the DebugLogListener.
            AppLog.enabled = true;
            ViewUtils2.debugLogEnabled = true;
            ((ArrayList) LogUtil.logger.secondary).add(new DebugLogListener());
        }
        RequestManager queueHolder = RequestManager.getInstance();
        // A queue created earlier is kept; Volley.newRequestQueue runs only when none exists.
        if (queueHolder.requestQueue == null) {
            queueHolder.requestQueue = Volley.newRequestQueue(this);
        }
        // CookieSyncManager.createInstance is called before CookieManager is used to accept
        // cookies.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        User.tryLoginUser(this);
        LotteryCache.init(this);
        new ConfigSyncThread().start();
        getApplicationContext();

        // Refresh the lottery config from the server once the update interval has passed.
        SharedPreferences preferences = prefs.preferences;
        long updateInterval = Constants.instance.cacheTimeMs;
        int mode = TimeFormatUtils.DEFAULT_FLAG;
        long currentTimeMillis = System.currentTimeMillis();
        // The stored time defaults to 0, so on a first launch the difference is the whole current
        // time and the request fires. Math.abs also fires it when the stored time lies in the
        // future by more than the interval. Example with a one-hour interval: a save 30 minutes
        // ago gives 1,800,000 ms, which is not above 3,600,000, so no request is made.
        if (Math.abs(preferences.getLong("__klcut_o00134oms__", 0L) - currentTimeMillis) > updateInterval) {
            AppLog.info("setting", "Going to update lottery config from server.");
            ApiManager apiManager = MasterApi.instance;
            String url = UrlBuilder.build(new String[]{"v6/lotterynums/config"});
            ApiRequest request = new ApiRequest();
            // The request has auth type 0 and no parameters, and its response goes to an
            // ActionTypeHandler built with code 4.
            request.authType = 0;
            request.url = url;
            request.params = null;
            request.parser = new ActionTypeHandler((byte) 4);
            apiManager.makeRequest(request);
            // The timestamp is saved only when the network is available, so a launch while offline
            // keeps the old time and the next launch tries again. commit writes synchronously.
            if (AppUtils.isNetworkAvailable()) {
                preferences.edit().putLong("__klcut_o00134oms__", System.currentTimeMillis()).commit();
            }
        } else {
            AppLog.info("setting", "Not going to update lottery config from server, time not expired since last update.");
        }

        // In debuggable builds this dumps the SysInfo static state, the OnlineSettings instance
        // and the logged-in user id, if any.
        if (isDebug) {
            AppLog.debug("setting", "\n");
            AppLog.debug("setting", "\n");
            AppLog.debug("setting", "######################## APPLICATION INFORMATION ############################");
            AppLog.debug("setting", "\n");
            AppLog.debug("setting", AppUtils.dumpObject(SysInfo.class));
            AppLog.debug("setting", "\n");
            AppLog.debug("setting", "\n");
            AppLog.debug("setting", AppUtils.dumpObject(OnlineSettings.instance));
            AppLog.debug("setting", "\n");
            User u = User.getCurrentUser();
            if (u != null) {
                AppLog.info("setting", "Current user logged in with id " + u.id);
            }
            AppLog.debug("setting", "###################### EDD APPLICATION INFORMATION ##########################");
            AppLog.debug("setting", "\n");
            AppLog.debug("setting", "\n");
        }

        SysInfo.refreshUseRecord();
        SysInfo.requestOpenLiveUrl();

        // Any Throwable from MdidSdkHelper.InitSdk is printed and startup continues.
        try {
            MdidSdkHelper.InitSdk(this, true, new MultiTypeCallback2((byte) 17));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        HostSelector hostSelector = HostSelector.INSTANCE;
        ArrayList hosts = hostSelector.hosts;
        // Only the first host is tried, and only when the list exists and is non-empty.
        if (hosts != null && hosts.size() > 0) {
            hostSelector.tryHostAt(0);
        }
        PraiseUtil.praisePreferences = getSharedPreferences("preference_for_praise", MODE_PRIVATE);
    }

}
