/*
 * Fetches the app's remote configuration, parses it into the fields of one shared instance, and
 * caches the raw JSON in SharedPreferences. checkUpdate throttles requests by updateInterval and
 * sends a request with this object as its callback. onSuccess takes the "data" object and hands it
 * to parseOnlineConfig. Only when parsing succeeds is the text written to prefs, and the home-data
 * event is dispatched either way. The static initializer fills in defaults that a later parse may
 * overwrite.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelmebex.core.util.SysInfo;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OnlineSettings implements RequestCallback {
    /**
     * Built once in the static block with defaults; parseOnlineConfig writes to it through the
     * instance reference as well as through this.
     */
    public static final OnlineSettings instance;
    /**
     * Not set in this class; it must be assigned before a response parses successfully, because
     * onSuccess then calls prefs.edit().
     */
    public SharedPreferences prefs;
    public String rankLandingWebPageUrl;
    public String newsWebPageUrl;
    public JSONObject lotteryShopConfig;
    public JSONObject lotteryHomeWebPageConfig;
    public JSONObject dynamicConfig;
    public String shareUrl;
    public String h5Domain;

    /**
     * Both values are in milliseconds. The default interval is 1000 * 60 * 30 = 1,800,000 ms,
     * which is 30 minutes.
     */
    public long updateInterval;
    public long lastUpdateTime;
    public JSONArray redTips;

    public String shareTitle;
    public String shareMessage;

    /**
     * Returns true for a null or empty list, so such an entry shows to everyone. Otherwise it
     * returns true when the stored province contains any entry as a substring; for example, a
     * stored "广东省" matches the entry "广东". An empty stored province returns false. An empty entry
     * string matches any non-empty province.
     */
    public static boolean matchesProvince(JSONArray provinces) {
        if (provinces == null || provinces.length() == 0) {
            return true;
        }

        String myProvince = AppPrefs.instance.getString("province");
        if (provinces.length() > 0 && !TextUtils.isEmpty(myProvince)) {
            for (int i = 0; i < provinces.length(); i++) {
                final String province = provinces.optString(i);
                if (myProvince.contains(province)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Accepts only format version 1 under "online_conf" and returns false for anything else. The
     * opt* calls turn absent keys into null or "", so a missing lotteryShopConfig,
     * lotteryHomeWebPageConfig, redTips or dynamicConfig replaces the non-null default with null.
     */
    public boolean parseOnlineConfig(JSONObject response) {
        final JSONObject onlineConfig = response.optJSONObject("online_conf");

        if (onlineConfig == null) {
            AppLog.log("setting", "Online config is null, error parse setting file!");
            return false;
        }

        // The version key defaults to 0, so a config without it is treated as an unsupported
        // format.
        final int formatVersion = onlineConfig.optInt("formatVersion_1", 0);

        if (formatVersion == 1) {
            updateInterval = onlineConfig.optLong("updateInterval", 1000 * 60 * 30);

            lotteryShopConfig = onlineConfig.optJSONObject("lotteryShopConfig");
            lotteryHomeWebPageConfig = onlineConfig.optJSONObject("lotteryHomeWebPageConfig");
            this.redTips = onlineConfig.optJSONArray("redTips");
            dynamicConfig = onlineConfig.optJSONObject("dynamicConfig");
            if (dynamicConfig != null) {
                // h5Domain changes only when dynamicConfig is present; otherwise it keeps its
                // previous value.
                h5Domain = dynamicConfig.optString("h5Domain", "https://h5.example");
            }

            shareUrl = onlineConfig.optString("shareUrl");

            if (!TextUtils.isEmpty(shareUrl)) {
                // This sets the message on the shared instance, and an appShareConfig "message"
                // read further down can replace it.
                OnlineSettings.instance.shareMessage = "这个是我一直用的软件，很靠谱，你试试看 \n\n" + shareUrl;
            }

            if (lotteryHomeWebPageConfig != null) {

                final JSONObject rankLandingWebPageConfig = lotteryHomeWebPageConfig
                        .optJSONObject("rankLandingWebPageConfig");
                final JSONObject newsWebPageConfig = lotteryHomeWebPageConfig
                        .optJSONObject("newsWebPageConfig");

                AppPrefs prefs = AppPrefs.instance;

                if (rankLandingWebPageConfig != null) {
                    String rankLandingWebPageTabName = rankLandingWebPageConfig.optString(
                            "rankLandingWebPageTabName", "");
                    rankLandingWebPageUrl = rankLandingWebPageConfig.optString(
                            "rankLandingWebPageUrl", "");
                    String rankLandingWebPageIconUrl = rankLandingWebPageConfig.optString(
                            "rankLandingWebPageIconUrl", "");
                    boolean showRankLandingWebPage = rankLandingWebPageConfig.optBoolean(
                            "showRankLandingWebPage", false);

                    // Each install gets a bucket from 1 to 100, drawn once and kept in AppPrefs.
                    // The entry passes when bucket <= percent. For example, with percent 30,
                    // bucket 25 passes and bucket 31 fails; a percent of 0 or less never passes.
                    int percent = rankLandingWebPageConfig.optInt("percent", 100);
                    // This prefs is the local AppPrefs, which shadows the SharedPreferences field.
                    int showPercent = prefs.preferences.getInt("showRankLandingPercent", 0);
                    if (showPercent <= 0) {
                        showPercent = new Random(System.currentTimeMillis()).nextInt(100) + 1;
                        prefs.putInt(showPercent, "showRankLandingPercent");
                    }


                    JSONArray rankLandingWebPageShowProvinces = rankLandingWebPageConfig
                            .optJSONArray("provinces");

                    if (matchesProvince(rankLandingWebPageShowProvinces) && (percent > 0 && showPercent <= percent) && !TextUtils.isEmpty(rankLandingWebPageUrl)) {
                    }
                }

                if (newsWebPageConfig != null) {
                    String newsWebPageTabName = newsWebPageConfig.optString(
                            "newsWebPageTabName", "");
                    newsWebPageUrl = newsWebPageConfig.optString(
                            "newsWebPageUrl", "");
                    String newsWebPageIconUrl = newsWebPageConfig.optString(
                            "newsWebPageIconUrl", "");
                    boolean showNewsWebPage = newsWebPageConfig.optBoolean(
                            "showNewsWebPage", false);

                    int percent = newsWebPageConfig.optInt("percent", 100);
                    // The news page uses its own bucket key, so its rollout is drawn independently
                    // of the rank page.
                    int showPercent = prefs.preferences.getInt("showNewsWebPagePercent", 0);
                    if (showPercent <= 0) {
                        showPercent = new Random(System.currentTimeMillis()).nextInt(100) + 1;
                        prefs.putInt(showPercent, "showNewsWebPagePercent");
                    }


                    JSONArray newsWebPageShowProvinces = newsWebPageConfig
                            .optJSONArray("provinces");

                    if (matchesProvince(newsWebPageShowProvinces) && (percent > 0 && showPercent <= percent) && !TextUtils.isEmpty(newsWebPageUrl)) {
                    }
                }
            }

            final JSONObject appShareConfig = onlineConfig.optJSONObject("appShareConfig");
            if(appShareConfig != null) {
                // The current values serve as fallbacks, so a missing "title" or "message" keeps
                // the earlier text.
                shareTitle = appShareConfig.optString("title", shareTitle);
                shareMessage = appShareConfig.optString("message", shareMessage);
            }

        } else {

            AppLog.log("setting", "format are different, new format version is "
                    + formatVersion
                    + ", my supported is " + 1);
            return false;
        }
        return true;
    }

    public void checkUpdate(boolean force) {

        final long currentTime = System.currentTimeMillis();

        // The call is skipped when it is not forced and no more than updateInterval has passed.
        // Math.abs also covers a clock moved backwards. With the initial lastUpdateTime of -1, the
        // first unforced call always proceeds.
        if (!force && (Math.abs(currentTime - lastUpdateTime) <= updateInterval)) {
            return;
        }

        // The timestamp moves before the request is sent, so a failed request still holds off the
        // next unforced check for a full interval.
        lastUpdateTime = currentTime;

        ApiManager apiManager = MasterApi.instance;
        String[] paths = {"app_config/getonlinedatacache?test=0&app_key=" + SysInfo.packageName};
        String url = UrlBuilder.build(Constants.instance.configApi, paths, true);
        ApiRequest request = new ApiRequest();
        request.authType = 0;
        request.url = url;
        // Responses come back to onSuccess or onError on this object.
        request.callback = this;
        apiManager.makeRequest(request);
    }

    /**
     * Only logs the error; the previously parsed fields and cached JSON stay as they were.
     */
    @Override
    public boolean onError(int requestCode, Object error, Object resultCode) {

        AppLog.log("setting", "Update online setting error, "
                + requestCode + ", " + error + ", " + resultCode);

        return false;
    }

    @Override
    public void onSuccess(int requestCode, Object data, Object resultCode) {

        // The response is parsed again from its string form. Any Throwable, such as a
        // ClassCastException when data is not a JSONObject, is logged and leaves parsed false.
        String jsonResponse = null;
        boolean parsed = false;

        try {
            final JSONObject response = (JSONObject) data;
            final JSONObject settings = response.optJSONObject("data");

            if (settings != null) {
                jsonResponse = settings.toString();
                parsed = parseOnlineConfig(new JSONObject(jsonResponse));
            }

        } catch (Throwable e) {
            AppLog.log("setting", "Failed to load or parse setting from remote server.");
            e.printStackTrace();
        }

        // Only text that passed parseOnlineConfig is cached.
        if (parsed) {
            final SharedPreferences.Editor editor = prefs.edit();

            editor.putString("__fnsc_c0013__", jsonResponse);
            editor.apply();
            editor.commit();

            AppLog.log("setting", "Successfully update setting and write setting to local cache file. Now going to check update.");

        }

        // Dispatched whether or not parsing succeeded, so listeners cannot assume new settings
        // were applied.
        TypedDelegate.getInstance().dispatch(
                "load_home_data_success");
    }

    static {
        OnlineSettings settings = new OnlineSettings();
        // -1 makes the first unforced checkUpdate call run.
        settings.lastUpdateTime = -1;
        settings.updateInterval = 1000 * 60 * 30;

        settings.lotteryShopConfig = new JSONObject();
        settings.lotteryHomeWebPageConfig = new JSONObject();

        settings.rankLandingWebPageUrl = null;
        settings.newsWebPageUrl = null;
        settings.shareUrl = null;
        settings.dynamicConfig = new JSONObject();
        settings.redTips = new JSONArray();
        settings.h5Domain = "https://h5.example";
        settings.shareTitle = "分享软件给好友";
        settings.shareMessage = "这个是我一直用的软件，很靠谱，你试试看 \n\nhttps://app.example/share/more.html";
        instance = settings;
    }
}
