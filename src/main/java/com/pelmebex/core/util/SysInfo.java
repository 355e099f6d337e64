/*
 * Collects app, device and install facts into static fields at startup and keeps usage counters in
 * shared preferences. init must run first: it fills in the package, version, device id, signing
 * fingerprint, channels and third-party ids. It then classifies the launch as first install,
 * update or normal start by comparing the stored version code, runs per-version migrations, and
 * commits its writes through one editor. refreshUseRecord later bumps the open and use counters,
 * and the private getters read them, resetting a counter when its period has passed. getLogUrl and
 * the prediction request build their parameters from the values init left in the static fields.
 */
package com.pelmebex.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelmebex.core.domain.User;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.DbInitRunnable;
import unnamed.AppLog;
import unnamed.ConsumerAction;
import unnamed.TimeFormatUtils;

public class SysInfo {

  /**
   * Launch scenario codes returned by init and sent as the s parameter by getLogUrl.
   */
  public static String SCENARIO_FIRST_INSTALL = "i";
  public static String SCENARIO_NORMAL_START = "s";
  public static String SCENARIO_UPDATE = "u";

  // 应用首次安装
  public static final String KEY_FIRST_INSTALL_TIME = "__vct_x3412x__";
  // 应用上一次安装或更新的时间
  public static String LAST_INSTALL_TIME = "_lasted_install_time";
  //打开首页请求live地址
  public static String OPEN_LIVE_URLS = "_open_live_urls";

  // 应用启动的时间
  public static String START_TIME = "_start_tag_time";
  // 一天内打开的次数
  public static String OPEN_TIMES = "_open_times_";
  // 一周启动开始时间
  public static String START_WEEK_TIME = "_start_week_tag_time";
  // 一周内打开的次数
  public static String OPEN_WEEK_TIMES = "_open_week_tag_times";
  // 累计打开次数
  public static String TOTAL_USE_TIME = "_total_use_time";
  // 一个月启动开始时间
  public static String START_MONTH_TIME = "_start_month_tag_time";
  // 一月内打开的次数
  public static String OPEN_MONTH_TIMES = "_open_month_tag_times";
  // 一周使用记录
  public static String USE_TIMES_WEEK = "_open_times_week";
  public static String USE_TIMES_WEEK_TIME = "_open_times_week_time";
  // 一个月使用记录
  public static String USE_TIMES_MONTH = "_open_times_month";
  public static String USE_TIMES_MONTH_TIME = "_open_times_month_time";

  public static String IS_PREVIOUS_SHOW_PREDICTION = "_is_previous_show_prediction";
  public static String IS_PREVIOUS_SHOW_AD = "_is_previous_show_ad";
  // 更新版本次数
  public static String UPDATE_APP_TIMES = "_update_app_times";

  // 微信
  public static String WEXIN_APP_ID;
  // qq
  public static String QQ_APP_ID;
  // weibo
  public static String WEIBO_APP_KEY;

  public static File cacheFileDir;

  // 设备唯一标识，第一次启动应用生成
  public static String deviceId;

  /**
   * Stays empty unless the settings preferences hold a non-empty id under the key read in init.
   */
  public static String serverGeneratedDeviceId = "";

  public static String packageName;

  public static String appName;

  // 版本码和版本名
  public static int clientVersionCode;
  public static String clientVersionName;

  // 是否是debug
  public static boolean isDebug;

  // sdk 版本号
  public static int androidVersionNumber;

  // 渠道号
  public static String channel = "";

  // 安装渠道
  public static String installChannel = "";

  public static String APP_FLAG;

  // 以前的版本。
  public static int lastClientVersionCode;
  /**
   * Set only by doAppUpdate, so they hold the previous version only after init reported an update;
   * getLogUrl sends them just in that case.
   */
  public static String lastClientVersionName;

  // 应用首次安装版本码
  private static final String KEY_FIRST_INSTALL_VERSION_CODE = "__vcf_x3912x__";
  // 应用首次安装版本名
  private static final String KEY_FIRST_INSTALL_VERSION_NAME = "_first_install_version_name";
  /**
   * The stored version code is the marker that tells init which launch scenario applies; -1 when
   * absent means first install.
   */
  private static final String KEY_VERSION_CODE = "__version_code_x3312x__";
  private static final String KEY_VERSION_NAME = "sysinfo_version_name";

  public static String model = "";

  /**
   * 是否显示积分功能的开关。
   */
  public static final boolean IS_NEED_SHOW_INTEGRAL = true;

  /**
   * 是否开启推送功能开关。目前为true，为开启。
   */
  public static final boolean FEATURE_PUSH_ENABLED = true;

  public static final boolean FEATURE_MY_NUMS = true;

  /**
   * Key under which the hashed device id persists, so later launches reuse it rather than
   * recompute it.
   */
  public static final String KEY_LOCAL_DEVICE_ID = "__uuid_0012_umeng_";
  public static final String KEY_INSTALL_CHANNEL = "_installChannel";
  /**
   * Colon-separated uppercase SHA-1 fingerprint of the first signing certificate, or "unknown" if
   * it could not be computed.
   */
  public static String signature;

  /**
   * Must run before any other method here reads the static fields. Returns SCENARIO_FIRST_INSTALL,
   * SCENARIO_UPDATE or SCENARIO_NORMAL_START. Every write to the default preferences, including
   * those made by doAppFirstInstall and doAppUpdate, goes through this one editor, so they land
   * together only when the apply at the end runs.
   */
  public static String init(Context context, boolean _isDebug) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sp.edit();
    String scenario = SCENARIO_NORMAL_START;
    cacheFileDir = context.getFilesDir();
    packageName = context.getPackageName();
    androidVersionNumber = Build.VERSION.SDK_INT;
    model = Build.MODEL;
    isDebug = _isDebug;
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      clientVersionCode = info.versionCode;
      clientVersionName = info.versionName;
      appName = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      // If the package lookup fails, placeholder values keep the version and name fields non-null,
      // and the fallback code 9999 still goes through the stored-version comparison below.
      clientVersionName = "unknown";
      clientVersionCode = 9999;
      appName = packageName;
    }

    // 如果SharedPreferences里面有则从SharedPreferences中取值，否则就生成deviceID，并且存入SharedPreferences中
    deviceId = sp.getString(KEY_LOCAL_DEVICE_ID, null);
    // Computed only when nothing is stored: the string "-" + AppUtils.getDeviceId + MAC + Android
    // ID + manufacturer + product + model is hashed into a name-based UUID, so the same inputs
    // always give the same id.
    if (TextUtils.isEmpty(deviceId)) {
      StringBuilder sb = new StringBuilder();
      sb.append("-");
      sb.append(AppUtils.getDeviceId(context));

      // 连同mac地址一起存入
      String mac = "";
      // Any throwable from the lookup leaves mac empty rather than aborting init.
      try {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (null != wifiMgr) {
          WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
          if (null != wifiInfo) {
            mac = wifiInfo.getMacAddress();
          }
        }
      } catch (Throwable ignored) {
      }
      sb.append(mac);

      String androidId = "";
      try {
        androidId =
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      } catch (Throwable ignored) {
      }
      sb.append(androidId).append(android.os.Build.MANUFACTURER)
          .append(android.os.Build.PRODUCT).append(android.os.Build.MODEL);

      String uuid = null;
      try {
        // UUID.nameUUIDFromBytes yields a version 3, MD5-based UUID rendered as a 36-character
        // string.
        uuid = UUID.nameUUIDFromBytes(sb.toString().getBytes("utf8")).toString();
      } catch (UnsupportedEncodingException ignored) {
      }
      deviceId = uuid;

      // Only a real id is persisted; the "unknown" placeholder is kept in memory only, so the next
      // launch tries the computation again.
      if (!TextUtils.isEmpty(deviceId)) {
        editor.putString(KEY_LOCAL_DEVICE_ID, deviceId);
      } else {
        deviceId = "unknown";
      }
    }

    try {
      Signature[] signatures =
          context.getPackageManager().getPackageInfo(context.getPackageName(),
              PackageManager.GET_SIGNATURES).signatures;
      byte[] cert = signatures[0].toByteArray();
      InputStream input = new ByteArrayInputStream(cert);
      CertificateFactory cf = CertificateFactory.getInstance("X509");
      X509Certificate c = (X509Certificate) cf.generateCertificate(input);
      String pubKey = "";
      // SHA-1 over the DER-encoded certificate gives 20 bytes, rendered below as 20 two-character
      // uppercase hex pairs joined by colons, 59 characters in all.
      byte[] buf = MessageDigest.getInstance("SHA1").digest(c.getEncoded());
      StringBuilder sb = new StringBuilder(buf.length * 2);
      for (int i = 0; i < buf.length; i++) {
        // toHexString sign-extends negative bytes, so -1 yields "ffffffff" and only the last two
        // characters "ff" are kept; a small byte such as 10 yields "a" and is padded to "0a".
        // Either way each byte becomes exactly two characters.
        String hexString = Integer.toHexString(buf[i]);
        int len = hexString.length();
        if (len == 1) {
          hexString = new StringBuilder().append("0").append(hexString).toString();
        }
        if (len > 2) {
          hexString = hexString.substring(len - 2, len);
        }
        sb.append(hexString.toUpperCase());
        if (i < buf.length - 1) {
          sb.append(':');
        }
      }
      pubKey = sb.toString();
      signature = pubKey;
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure in the signature lookup leaves signature as "unknown" instead of failing init.
      signature = "unknown";
    }

    channel = AppUtils.getMetaDataString(context, "APP_CHANNEL", "unknow");
    // The install channel recorded at first install wins; before that record exists, the current
    // channel is used.
    installChannel = sp.getString(KEY_INSTALL_CHANNEL, channel); // try the channel first
    // try meta data
    WEXIN_APP_ID = AppUtils.getMetaDataString(context, "WEIXIN_APP_ID", null);
    QQ_APP_ID = AppUtils.getMetaDataString(context, "QQ_APP_ID", null);
    WEIBO_APP_KEY = AppUtils.getMetaDataString(context, "WEIBO_APP_KEY", null);
    APP_FLAG = AppUtils.getMetaDataString(context, "APP_FLAG", null);
    // Without meta-data the flag is the package name with dots removed, e.g.
    // "com.pelmebex.doubleball" becomes "commangodoubleball".
    if (TextUtils.isEmpty(APP_FLAG)) {
      APP_FLAG = packageName.replaceAll("\\.", "");
    }
    String sid = AppPrefs.SettingsPrefs.preferences.getString("__vcx__zgv2awnlx2lk__", null);
    // A server-issued id replaces the empty default only when the stored value is non-empty.
    if (!TextUtils.isEmpty(sid)) {
      serverGeneratedDeviceId = sid;
    }

    int versionCodeRecored = sp.getInt(KEY_VERSION_CODE, -1);
    // Example: a stored 20150101 against a current 20160801 is an update, a stored -1 is a first
    // install, and an equal code leaves the scenario as normal start with no writes to the version
    // keys.
    if (versionCodeRecored != SysInfo.clientVersionCode) {
      String previousVersionName = "unknown";
      int previousVersionCode = 0;
      if (versionCodeRecored == -1) {
        // application first install
        scenario = SCENARIO_FIRST_INSTALL;
        doAppFirstInstall(SysInfo.clientVersionCode, editor);
      } else {
        // application update
        scenario = SCENARIO_UPDATE;
        previousVersionCode = versionCodeRecored;
        previousVersionName = sp.getString(KEY_VERSION_NAME, "unknown");
        doAppUpdate(SysInfo.clientVersionCode, clientVersionName, previousVersionCode,
            previousVersionName, context, sp, editor);
      }

      // Both first install and update refresh the last-install time, bump the update counter and
      // record the current version, so the next launch with the same code counts as a normal
      // start.
      editor.putLong(LAST_INSTALL_TIME, System.currentTimeMillis());
      int updateTimes = sp.getInt(UPDATE_APP_TIMES, 0);
      editor.putInt(UPDATE_APP_TIMES, updateTimes + 1);
      editor.putInt(KEY_VERSION_CODE, SysInfo.clientVersionCode);
      editor.putString(KEY_VERSION_NAME, clientVersionName);
    }
    // apply writes asynchronously, and values read through sp during this call, including inside
    // doAppUpdate, are the ones from before these edits.
    editor.apply();
    return scenario;
  }

  /**
   * Records the first-install time, version and channel into the shared editor, and turns on the
   * shuangseqiu subscription through AppPrefs.
   */
  private static void doAppFirstInstall(int installedVersionCode, SharedPreferences.Editor editor) {
    long now = System.currentTimeMillis();
    editor.putLong(KEY_FIRST_INSTALL_TIME, now);
    editor.putInt(KEY_FIRST_INSTALL_VERSION_CODE, SysInfo.clientVersionCode);
    editor.putString(KEY_FIRST_INSTALL_VERSION_NAME, clientVersionName);
    editor.putString(KEY_INSTALL_CHANNEL, channel);

    AppPrefs.SettingsPrefs.setSubscribed("shuangseqiu", true);
  }

  /**
   * Runs migrations keyed on the previous version code. Each block applies when that code is below
   * its threshold, so a jump across several thresholds runs all of them in order. Example: an
   * update from 20150101 skips the first block and runs the 20150501, 20151023, 20151124 and
   * 20160707 blocks.
   */
  private static void doAppUpdate(int newVersionCode, String newVersionName, int oldVersionCode,
      String oldVersionName, Context context, SharedPreferences sp, SharedPreferences.Editor editor) {
    AppLog.info("sysinfo",
        "App update. Current version: " + newVersionCode + ", previous version:"
            + oldVersionCode);
    // These fields feed the ln and lc parameters of getLogUrl.
    lastClientVersionCode = oldVersionCode;
    lastClientVersionName = oldVersionName;

    if (20141211 > oldVersionCode) {
      ConsumerAction.sharedInstance.createExecutor().execute(
          new DbInitRunnable(context, (byte) 0));
    }

    if (20150501 > oldVersionCode) {
      AppPrefs.SettingsPrefs.editor.remove("website_id");
    }

    boolean subscriptionMigrated = false;
    if (20151023 > oldVersionCode) {
      // Folds the three old per-lottery booleans into one semicolon-separated list. For example,
      // shuangseqiu and daletou set give "shuangseqiu;daletou;", and cutting at the last ";"
      // stores "shuangseqiu;daletou". The old keys are removed whether or not any was set.
      StringBuilder sbValue = new StringBuilder();
      if (sp.getBoolean("key_sub_prefix_shuangseqiu", false)) {
        sbValue.append("shuangseqiu;");
      }
      if (sp.getBoolean("key_sub_prefix_daletou", false)) {
        sbValue.append("daletou;");
      }
      if (sp.getBoolean("key_sub_prefix_fucai3d", false)) {
        sbValue.append("fucai3d;");
      }

      editor.remove("key_sub_prefix_shuangseqiu").remove("key_sub_prefix_daletou")
          .remove("key_sub_prefix_fucai3d");
      if (sbValue.length() > 0) {
        int lastIdx = sbValue.lastIndexOf(";");
        sbValue.setLength(lastIdx);

        editor.putString("key_lottery_subscription", sbValue.toString());
        subscriptionMigrated = true;
      }
    }
    // When no list was migrated above, a stored value containing "empty" is removed; an absent key
    // also reads as "empty", so in that case the removal changes nothing.
    if (20151124 > oldVersionCode && !subscriptionMigrated
        && (sp.getString("key_lottery_subscription", "empty")).indexOf("empty") != -1) {
      editor.remove("key_lottery_subscription");
    }

    if (20160707 > oldVersionCode) {
      ConsumerAction.sharedInstance.createExecutor().execute(
          new DbInitRunnable(context, (byte) 1));
    }

  }

  /**
   * 记录用户使用情况
   */
  public static void refreshUseRecord() {
    // Each call counts one open toward the day, week, month and total counters, and anchors each
    // period's start time on first use. An Exception anywhere is only printed, so tracking does
    // not interrupt the caller.
    try {
      AppPrefs appPrefs = AppPrefs.SettingsPrefs;
      // 首次启动
      long startTime = appPrefs.preferences.getLong(START_TIME, 0);
      if (startTime == 0) {
        appPrefs.putLong(START_TIME, System.currentTimeMillis());
      }
      // 一天内打开多少次
      long openTimes = appPrefs.preferences.getLong(OPEN_TIMES, 0);
      appPrefs.putLong(OPEN_TIMES, openTimes + 1);
      // 累计打开次数
      long openTotalTime = appPrefs.preferences.getLong(TOTAL_USE_TIME, 0);
      appPrefs.putLong(TOTAL_USE_TIME, openTotalTime + 1);
      // 第一次打开时间
      long openWeekTime = appPrefs.preferences.getLong(START_WEEK_TIME, 0);
      if (openWeekTime == 0) {
        appPrefs.putLong(START_WEEK_TIME, System.currentTimeMillis());
      }
      // 一周内打开多少次
      long openWeekTimes = appPrefs.preferences.getLong(OPEN_WEEK_TIMES, 0);
      appPrefs.putLong(OPEN_WEEK_TIMES, openWeekTimes + 1);
      // 第一次打开时间
      long openMonthTime = appPrefs.preferences.getLong(START_MONTH_TIME, 0);
      if (openMonthTime == 0) {
        appPrefs.putLong(START_MONTH_TIME, System.currentTimeMillis());
      }
      // 一月内打开多少次
      long openMonthTimes = appPrefs.preferences.getLong(OPEN_MONTH_TIMES, 0);
      appPrefs.putLong(OPEN_MONTH_TIMES, openMonthTimes + 1);

      // 每周使用记录
      long openUseWeekTime = appPrefs.preferences.getLong(USE_TIMES_WEEK_TIME, 0);
      // The weekly and monthly use counters advance at most once per 24 hours, because the anchor
      // moves to now on each increment. They default to 1, so the first increment after a day
      // stores 2.
      if (openUseWeekTime == 0) {
        appPrefs.putLong(USE_TIMES_WEEK_TIME, System.currentTimeMillis());
        openUseWeekTime = System.currentTimeMillis();
      }
      long openUseWeekTimes = appPrefs.preferences.getLong(USE_TIMES_WEEK, 1);
      if ((System.currentTimeMillis() - openUseWeekTime) >= 86400000L) {
        appPrefs.putLong(USE_TIMES_WEEK_TIME, System.currentTimeMillis());
        appPrefs.putLong(USE_TIMES_WEEK, openUseWeekTimes + 1);
      }

      // 每月使用记录
      long openUseMonthTime = appPrefs.preferences.getLong(USE_TIMES_MONTH_TIME, 0);
      if (openUseMonthTime == 0) {
        appPrefs.putLong(USE_TIMES_MONTH_TIME, System.currentTimeMillis());
        openUseMonthTime = System.currentTimeMillis();
      }
      long openUseMonthTimes = appPrefs.preferences.getLong(USE_TIMES_MONTH, 1);
      if ((System.currentTimeMillis() - openUseMonthTime) >= 86400000L) {
        appPrefs.putLong(USE_TIMES_MONTH_TIME, System.currentTimeMillis());
        appPrefs.putLong(USE_TIMES_MONTH, openUseMonthTimes + 1);
      }

      // The getters called for logging are not read-only: each may reset its counter and anchor,
      // and requestPredictionEntrance below calls them again.
      AppLog.debug("blue",
          "the record is -----getDayOpenTime---:   " + getDayOpenTime(appPrefs) + "    ");
      AppLog.debug("blue",
          "the record is ----getWeekOpenTime----:   " + getWeekOpenTime(appPrefs) + "    ");
      AppLog.debug("blue",
          "the record is -----getMonthOpenTime---:   " + getMonthOpenTime(appPrefs) + "    ");
      AppLog.debug("blue",
          "the record is -----getWeekUseTime---:   " + getWeekUseTime(appPrefs) + "    ");
      AppLog.debug("blue",
          "the record is ------getMonthUseTime--:   " + getMonthUseTime(appPrefs) + "    ");
      requestPredictionEntrance();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Returns the stored open count while (now - START_TIME) / 86400000 is at most 1. For example,
   * 36 hours gives 1 and keeps the count, while 48 hours gives 2 and restarts the day at now with
   * a count of 1. A START_TIME of 0 always falls into the reset branch.
   */
  private static Long getDayOpenTime(AppPrefs appPrefs) {
    Long value;
    // 一天内打开多少次
    long start = System.currentTimeMillis();
    long startTime = appPrefs.preferences.getLong(START_TIME, 0);
    long dayTimes = (start - startTime) / 86400000L;
    if (dayTimes <= 1) {
      value = appPrefs.preferences.getLong(OPEN_TIMES, 0);
    } else {
      appPrefs.putLong(START_TIME, System.currentTimeMillis());
      appPrefs.putLong(OPEN_TIMES, 1);
      value = (long) 1;
    }
    return value;
  }

  /**
   * Keeps the stored weekly open count while less than one WEEK_MILLIS has passed since
   * START_TIME; otherwise it restarts with START_WEEK_TIME at now and a count of 1.
   */
  private static Long getWeekOpenTime(AppPrefs appPrefs) {
    Long value;
    // 一周内打开多少次
    long start = System.currentTimeMillis();
    long startTime = appPrefs.preferences.getLong(START_TIME, 0);
    long weekTime = (start - startTime) / TimeFormatUtils.WEEK_MILLIS;
    if (weekTime == 0) {
      value = appPrefs.preferences.getLong(OPEN_WEEK_TIMES, 0);
    } else {
      appPrefs.putLong(START_WEEK_TIME, System.currentTimeMillis());
      appPrefs.putLong(OPEN_WEEK_TIMES, 1);
      value = (long) 1;
    }
    return value;
  }

  /**
   * Same pattern with MONTH_MILLIS measured from START_TIME, resetting START_MONTH_TIME and
   * OPEN_MONTH_TIMES.
   */
  private static Long getMonthOpenTime(AppPrefs appPrefs) {
    Long value;
    // 一月打开多少次
    long start = System.currentTimeMillis();
    long startTime = appPrefs.preferences.getLong(START_TIME, 0);
    long monthTime = (start - startTime) / TimeFormatUtils.MONTH_MILLIS;
    if (monthTime == 0) {
      value = appPrefs.preferences.getLong(OPEN_MONTH_TIMES, 0);
    } else {
      appPrefs.putLong(START_MONTH_TIME, System.currentTimeMillis());
      appPrefs.putLong(OPEN_MONTH_TIMES, 1);
      value = (long) 1;
    }
    return value;
  }

  /**
   * Returns the weekly use count (default 1) while its anchor is less than one WEEK_MILLIS old.
   * Otherwise it resets the count to 1 but leaves the anchor, which refreshUseRecord moves on its
   * next daily increment.
   */
  private static Long getWeekUseTime(AppPrefs appPrefs) {
    Long value;
    // 一周使用多长时间
    long start = System.currentTimeMillis();
    long startTime = appPrefs.preferences.getLong(USE_TIMES_WEEK_TIME, 0);
    long weekTime = (start - startTime) / TimeFormatUtils.WEEK_MILLIS;
    if (weekTime == 0) {
      value = appPrefs.preferences.getLong(USE_TIMES_WEEK, 1);
    } else {
      appPrefs.putLong(USE_TIMES_WEEK, 1);
      value = (long) 1;
    }
    return value;
  }

  /**
   * Monthly counterpart of getWeekUseTime, using MONTH_MILLIS and the monthly use keys.
   */
  private static Long getMonthUseTime(AppPrefs appPrefs) {
    Long value;
    // 一月使用多长时间
    long start = System.currentTimeMillis();
    long startTime = appPrefs.preferences.getLong(USE_TIMES_MONTH_TIME, 0);
    long monthTime = (start - startTime) / TimeFormatUtils.MONTH_MILLIS;
    if (monthTime == 0) {
      value = appPrefs.preferences.getLong(USE_TIMES_MONTH, 1);
    } else {
      appPrefs.putLong(USE_TIMES_MONTH, 1);
      value = (long) 1;
    }
    return value;
  }

  /**
   * 当前时间大于等于20点就取当天的日期，小于20点就取前一天的日期。已保存的地址优先。
   * 
   * @return
   */
  public static String getOpenLiveUrl() {
    String date;
    // Before 20:00 the previous day's date is used: 19:59 gives yesterday's yyyyMMdd, while 20:00
    // gives today's.
    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 20) {
      date = new SimpleDateFormat("yyyyMMdd").format(Long.valueOf(System.currentTimeMillis()));
    } else {
      Date now = new Date(System.currentTimeMillis());
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(now);
      calendar.add(Calendar.DATE, -1);
      Date yesterday = calendar.getTime();
      date = new SimpleDateFormat("yyyyMMdd").format(yesterday);
    }
    String defaultUrl = "http://m.lottery.gov.cn/mlive/Default.jspx?live=" + date;
    String savedUrls = AppPrefs.SettingsPrefs.getString("_open_live_urls");
    // The first entry of a saved JSON array takes precedence; an empty array or unparseable text
    // falls back to the dated default.
    try {
      JSONArray urls = new JSONArray(savedUrls);
      if (urls.length() > 0) {
        return (String) urls.get(0);
      }
      return defaultUrl;
    } catch (JSONException e) {
      e.printStackTrace();
      return defaultUrl;
    }
  }

  public static void requestOpenLiveUrl() {
    AppUtils.mapOf("type", "qxckj");
  }

  public static boolean isexpredict(){
    return false;
  }
  /**
   * request the prediction entrance
   */
  private static void requestPredictionEntrance() {
    // Gathers the pairs that AppUtils.mapOf receives as alternating keys and values, all turned
    // into strings. Reading o0, o1, o2, d1 and d2 calls the counter getters, so building this list
    // also applies their period resets.
    AppPrefs appPrefs = AppPrefs.SettingsPrefs;

    String achiveGroup = "a";
    boolean previousRecord = appPrefs.preferences.getBoolean(IS_PREVIOUS_SHOW_PREDICTION, false);

    String isRecordedK = "packageId";
    String isRecordedV = String.valueOf(packageName);

    String platKey = "platform";
    String platV = "android";

    String versionCodeKey = "versionNumber";
    int versionCodeV = clientVersionCode;

    String updateTimesKey = "updateTimes";
    int updateTimesV = appPrefs.preferences.getInt(UPDATE_APP_TIMES, 0);

    String versionNameKey = "versionName";
    String versionNameV = String.valueOf(clientVersionName);

    String androidVersionKey = "osVersion";
    int androidVersionV = androidVersionNumber;

    String installChannelKey = "installChannel";
    String installChannelV = String.valueOf(installChannel);

    String firstVersionCodeKey = "initialVersion";
    int firstVersionCodeV = appPrefs.preferences.getInt(KEY_FIRST_INSTALL_VERSION_CODE, 0);

    String firstInstallTimeKey = "initialTime";
    long firstInstallTimeV = appPrefs.preferences.getLong(KEY_FIRST_INSTALL_TIME, 0);

    String brandKey = "brand";
    String brandV = String.valueOf(Build.BRAND);


    String modelKey = "model";
    String modelV = String.valueOf(model);

    String o0Key = "o0";
    long o0V = getDayOpenTime(appPrefs);

    String o1Key = "o1";
    long o1V = getMonthOpenTime(appPrefs);

    String o2Key = "o2";
    long o2V = getWeekOpenTime(appPrefs);

    String d1Key = "d1";
    long d1V = getWeekUseTime(appPrefs);

    String d2Key = "d2";
    long d2V = getMonthUseTime(appPrefs);

    String deviceIdKey = "device_id";
    String deviceIdV = String.valueOf(deviceId);

    String useRecordTimeKey = "t";
    long useRecordTimeV = appPrefs.preferences.getLong(TOTAL_USE_TIME, 0);

    String typeKey = "type";
    String typeV = "prediction";
    AppUtils.mapOf(achiveGroup, previousRecord ? "1" : "0", isRecordedK, isRecordedV, platKey,
        platV, versionCodeKey, versionCodeV + "", updateTimesKey, updateTimesV + "",
        versionNameKey, versionNameV, androidVersionKey, androidVersionV + "", installChannelKey,
        installChannelV, firstVersionCodeKey, firstVersionCodeV + "", firstInstallTimeKey,
        firstInstallTimeV + "", brandKey, brandV, modelKey, modelV, o0Key, o0V + "", o1Key,
        o1V + "", o2Key, o2V + "", d1Key, d1V + "", d2Key, d2V + "", deviceIdKey, deviceIdV,
        useRecordTimeKey, useRecordTimeV + "", typeKey, typeV);
  }

  /**
   * 拼接统计日志的url
   * 
   * @param server
   * @param scenario
   */
  public static String getLogUrl(String server, String scenario) {
    // server is the prefix and "log?" is appended right after it, so any path separator must
    // already be at its end. The device id, user id and both channels are URL-encoded, while the
    // version name and numbers are appended raw. The previous-version pair is added only when
    // scenario equals SCENARIO_UPDATE, and scenario must not be null.
    StringBuilder urlBuilder = new StringBuilder(server);
    try {
      urlBuilder.append("log?");
      urlBuilder.append("d=").append(URLEncoder.encode(deviceId, "utf-8"));
      urlBuilder.append("&u=");
      urlBuilder.append(URLEncoder.encode(User.getCurrentUser() == null ? ""
          : User.getCurrentUser().id, "utf-8"));
      urlBuilder.append("&vn=").append(clientVersionName);
      urlBuilder.append("&vc=").append(clientVersionCode);
      urlBuilder.append("&an=").append(androidVersionNumber);
      urlBuilder.append("&ic=").append(URLEncoder.encode(installChannel, "utf-8"));
      urlBuilder.append("&cc=").append(URLEncoder.encode(channel, "utf-8"));
      if (scenario.equals(SCENARIO_UPDATE)) {
        urlBuilder.append("&ln=").append(lastClientVersionName);
        urlBuilder.append("&lc=").append(lastClientVersionCode);
      }
      urlBuilder.append("&s=").append(scenario);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    return urlBuilder.toString();
  }

  /**
   * 已在开放平台注册了第三方sdk的包名。
   */
  private static final String[] PKGS_REGISTERED_ON_OPEN_PLATFORMS = {
      "com.pelmebex.doubleball",
  };

  /**
   * Exact string match of packageName against the list; before init sets packageName, this returns
   * false.
   */
  public static boolean isThirdPartySdkRegistered() {
    for (String pkg : PKGS_REGISTERED_ON_OPEN_PLATFORMS) {
      if (pkg.equals(packageName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 返回是否开启了推送功能，目前为已经开启
   * 
   * @return
   */
  public static boolean isPushEnabled() {
    return FEATURE_PUSH_ENABLED;
  }

  public static String getAppFlag() {
    // Null until init runs.
    return APP_FLAG;
  }

}
