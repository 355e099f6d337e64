/*
 * Routes named actions, each with an optional JSON argument string, from web page script calls to
 * native screens, dialogs, stored settings and replies sent back to the page. dispatchAction first
 * checks whether a logged-out user must log in. It then picks one branch by exact action name and
 * passes the parsed fields on as fragment specs, bundles, intents or JsCommand objects, which go
 * to TypedDelegate. openUrl and isOwnHost build the final address for links, adding session and
 * device parameters only for the app's own hosts. All state comes from static singletons such as
 * User, UserManager, SysInfo, OnlineSettings and Constants, or from shared preferences.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.common.AndroidUtil;
import com.pelmebex.activity.WebViewForPayActivity;
import com.pelmebex.common.fragment.LotteryDetailQueryFragment;
import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.fragment.video.VideoActivity;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.doubleball.MainActivity;
import com.pelmebex.experimentalprediction.SpecialistActivity;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeDispatcher {

    /**
     * Runs the one branch whose name equals action; an unknown action does nothing. Branches that
     * build a JSONObject from data themselves let a JSONException for malformed JSON (including an
     * empty string) escape to the caller. Branches that use StringHelper.optJsonString or parse
     * inside their own try do not. When the gate below asks for login, the requested action is not
     * carried out on this call.
     */
    public static void dispatchAction(Context context, String action,
            String data) throws JSONException {
        // The gate is only read while nobody is logged in, so a logged-in user never has an action
        // turned into a login prompt by need_login.
        boolean needLogin = false;
        if (!User.isCurrentUserLogin()) {
            // Malformed JSON here is only logged and leaves needLogin false, so the action is
            // still dispatched; any JSON error it causes is raised later by that branch.
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject json = new JSONObject(data);
                    needLogin = json.optBoolean("need_login", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A login request replaces the action entirely: the page has to call again after the user
        // logs in.
        if (needLogin) {
            if (User.isCurrentUserLogin()) {
                AppUtils.showToastSafe("您已登录~", context);
            } else {
                LoginActivity.showLogin(context, null);
            }
        } else if ("open_lottery_result".equals(action)) {// 开奖公告详情
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            String lotteryName = TrendUtil.getDisplayName(lotteryKey);
            // FragmentSpec names the fragment class by its string name, and
            // HostActivity.startFragmentSpec shows it inside a host screen with the extras put on
            // the spec.
            FragmentSpec fs = new FragmentSpec(
                    LotteryResultFragment.class.getName(), null);
            fs.putString("lottery_key", lotteryKey);
            fs.putString("lottery_name", lotteryName);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_lottery_detail".equals(action)) {// 开奖公告跳转到开奖信息详情
            // Here, unlike in the branches that use StringHelper, bad JSON throws out of
            // dispatchAction, and missing keys become empty strings through optString.
            JSONObject jo = new JSONObject(data);
            String lotteryKey = jo.optString("lottery_key");
            String lotteryIssue = jo.optString("lottery_issue");
            String title = TrendUtil.getDisplayName(lotteryKey);
            FragmentSpec fs = new FragmentSpec(
                    LotteryResultDetailFragment.class.getName(), null);
            fs.putString("title", title);
            // The extra keys "klk11c" and "kli11d" are passed as they stand, so they must match
            // whatever names the receiving code reads.
            fs.putString("klk11c", lotteryKey);
            fs.putString("kli11d", lotteryIssue);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_lottery_history".equals(action)) {// 开奖公告跳转到开奖信息历史
            // Chooses between a history screen and a plain draw list. It does this by checking
            // whether the key appears in the cached nationwide result groups.
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            boolean exist = false;
            // The cache entry may be missing. Then total is null, exist stays false and the draw
            // list is opened.
            ArrayList<ProvinceGroup> total = (ArrayList<ProvinceGroup>) LotteryCache.resultsByCategory.get("quanguo");
            if (total != null) {
                boolean found = false;
                boolean complete = true;
                // Each group is scanned in full, because found only records that some result's
                // config.code equals the key; matching does not end the loop.
                for (int i = 0; i < total.size(); i++) {
                    ArrayList<LotteryResult> list = total.get(i).results;
                    if (list != null) {
                        for (int j = 0; j < list.size(); j++) {
                            LotteryResult lr = list.get(j);
                            String key = lr.config.code;
                            if (lotteryKey.equals(key)) {
                                found = true;
                            }
                        }
                    } else {
                        // A group with a null result list ends the scan at once. For example,
                        // groups [A with codes x and y, B with null] and key x give found true and
                        // complete false, so exist is false.
                        complete = false;
                        break;
                    }
                }
                // a group without results discards any match
                exist = complete && found;
            }
            // The two specs differ only in fragment class; both use the display name as title and
            // the key under "klk11c".
            if (exist) {
                FragmentSpec fs = new FragmentSpec(
                        DrawHistoryFragment.class.getName(), null);
                fs.title = TrendUtil.getDisplayName(lotteryKey);
                fs.putString("klk11c", lotteryKey);
                HostActivity.startFragmentSpec(context, fs);
            } else {
                FragmentSpec fs = new FragmentSpec(
                        DrawListFragment.class.getName(), null);
                fs.title = TrendUtil.getDisplayName(lotteryKey);
                fs.putString("klk11c", lotteryKey);
                HostActivity.startFragmentSpec(context, fs);
            }
        } else if ("open_trend_graph".equals(action)) {// 走势图
            JSONObject jo = new JSONObject(data);
            String lotteryKey = jo.optString("lottery_key");
            String trendGroup = jo.optString("trend_group");
            String title = TrendUtil.getDisplayName(lotteryKey);
            FragmentSpec fs = new FragmentSpec(TrendFragment.class.getName(),
                    null);
            fs.putString("lottery_key", lotteryKey);
            fs.putString("trend_group", trendGroup);
            fs.putString("title", title);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_trend_group".equals(action)) {// 走势图分类
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            FragmentSpec fs = new FragmentSpec(
                    TrendFeatureFragment.class.getName(), null);
            fs.putString("lottery_key", lotteryKey);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_number_library".equals(action)) {// 号码库
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            Bundle bundle = new Bundle();
            bundle.putString("lottery_key", lotteryKey);
            // This branch passes a plain Bundle to startFragmentClass instead of building a
            // FragmentSpec; the bundle becomes the fragment's arguments.
            HostActivity.startFragmentClass(context, LotteryInfoFragment.class,
                    bundle);
        } else if ("open_number_dna".equals(action)) {// 数字dna
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            FragmentSpec fs = new FragmentSpec(
                    DnaCreateFragment.class.getName(), null);
            fs.putString("lottery_key", lotteryKey);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_number_select".equals(action)) {// 我来选号
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            FragmentSpec fs = new FragmentSpec(
                    SelectionNumberFragment.class.getName(), null);
            fs.putString("lottery_key", lotteryKey);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_number_recommend".equals(action)) {// 推荐注单
            String lottery_key = StringHelper
                    .optJsonString(data, "lottery_key");
            Bundle bundle = new Bundle();
            // The key is stored as "lotterykey" without underscore, unlike the other branches, and
            // must stay so for the receiving fragment.
            bundle.putString("lotterykey", lottery_key);
            HostActivity.startFragmentClass(context, RecommendFragment.class,
                    bundle);
        } else if ("open_lottery_filter".equals(action)) {// 智能过滤
            String lottery_key = StringHelper
                    .optJsonString(data, "lottery_key");
            // Counts how often the filter was opened for this lottery. The count is raised only
            // while CacheStore.getInt returns 3 or less, so it stops growing once that value
            // passes 3; the screen opens either way.
            if (CacheStore.getInt(context, lottery_key + "count_filter") <= 3) {
                String key = ListUtils2.concat(lottery_key, "count_filter");
                String key2 = ListUtils2.concat(lottery_key, "count_filter");
                SharedPreferences sp3 = context.getSharedPreferences(
                        "cache_int", 0);
                // The current count is read straight from the "cache_int" preferences file (mode 0
                // is MODE_PRIVATE) under the concatenated key, then raised by one and saved
                // through CacheStore. For example, a stored 2 becomes 3.
                int num3 = sp3.getInt(key2, 0) + 1;
                CacheStore.saveInt(context, num3, key);
            }
            Bundle bundle = new Bundle();
            bundle.putString("lottery_key", lottery_key);
            HostActivity.startFragmentClass(context,
                    LotteryFilterFragment.class, bundle);
        } else if ("open_tool_box".equals(action)) {
            JSONObject json = new JSONObject(data);
            JSONArray array = json.optJSONArray("data");
            // Starts as an empty array so the fragment always gets a non-null "data" array, even
            // when the JSON has no "data" list or an empty one.
            String[] jsonArray = new String[0];
            if (array != null && array.length() > 0) {
                jsonArray = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    // optString turns each element into text, so numbers or nested values in the
                    // list arrive as their string form.
                    jsonArray[i] = array.optString(i);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putStringArray("data", jsonArray);
            HostActivity.startFragmentClass(context, LotteryRulesFragment.class,
                    bundle);
        } else if ("open_jiang_jin_calculator".equals(action)) {// 奖金计算器
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            String title = TrendUtil.getDisplayName(lotteryKey);
            // Opens a web page for the lottery's prize calculator in the bridge's own web view
            // fragment. The third argument is a type string that the fragment receives with the
            // spec.
            FragmentSpec fs = JsBridgeWebViewFragment.createTypedSpec(
                    LotteryWebUrls.buildPrizeCalculatorUrl(lotteryKey), title,
                    "jiangjinjisuanqi");
            // The same boolean extra is set on every spec that opens a web view in this class, so
            // pages opened this way are handled alike.
            fs.putBoolean("ksenfp_c0032_", true);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_nine_ring".equals(action)) {
            HostActivity.startFragmentClass(context, NineRingFragment.class,
                    null);
        } else if ("open_lottery_query_group".equals(action)) {// 查询分类
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            // Same open-count logic as the filter branch, kept under a separate "count_query" key
            // per lottery.
            if (CacheStore.getInt(context, lotteryKey + "count_query") <= 3) {
                String key = ListUtils2.concat(lotteryKey, "count_query");
                String key2 = ListUtils2.concat(lotteryKey, "count_query");
                SharedPreferences sp3 = context.getSharedPreferences(
                        "cache_int", 0);
                int num3 = sp3.getInt(key2, 0) + 1;
                CacheStore.saveInt(context, num3, key);
            }
            Bundle bundle = new Bundle();
            bundle.putString("lottery_key", lotteryKey);
            HostActivity.startFragmentClass(context, ItemClickHandler.class,
                    bundle);
        } else if ("open_lottery_detail_query".equals(action)) {
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            FragmentSpec fs = new FragmentSpec(
                    LotteryDetailQueryFragment.class.getName(), null);
            fs.putString("lottery_key", lotteryKey);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_lottery_same_detail_query".equals(action)) {
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            FragmentSpec fs = new FragmentSpec(
                    SameIssueQueryFragment.class.getName(), null);
            fs.putString("lottery_key", lotteryKey);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_lottery_week_detail_query".equals(action)) {
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            FragmentSpec fs = new FragmentSpec(
                    LotteryWeekDetailFragment.class.getName(), null);
            fs.putString("lottery_key", lotteryKey);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("open_lottery_live".equals(action)) {// 直播
            // The lottery_key value is passed to the video screen under the extra "lottery".
            String type = StringHelper.optJsonString(data, "lottery_key");
            // Checks login here, unlike most branches, and calls startLogin rather than showLogin;
            // the video screen opens only for a logged-in user.
            if (!User.isCurrentUserLogin()) {
                LoginActivity.startLogin(context);
            } else {
                Intent liveintent = new Intent(context, VideoActivity.class);
                liveintent.putExtra("lottery", type);
                context.startActivity(liveintent);
            }
        } else if ("open_number_heat".equals(action)) {// 投注热码
            JSONObject json = new JSONObject(data);
            String lotteryKey = json.optString("lottery_key");
            String title1 = "";
            // The title is left empty; the heat page is loaded with no header text of its own.
            String url1 = LotteryWebUrls.buildBetHeatUrl(lotteryKey);
            FragmentSpec fs1 = JsBridgeWebViewFragment.createTypedSpec(url1, title1,
                    "heat_num");
            fs1.putBoolean("ksenfp_c0032_", true);
            HostActivity.startFragmentSpec(context, fs1);
        } else if ("goto_home_page".equals(action)) {// 跳到首页
            String tabName = StringHelper.optJsonString(data, "tab_name");
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("tab_name_to_select", tabName);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if ("goto_ranking_list".equals(action)) {// 跳到排行榜
            JSONObject json = new JSONObject(data);
            String lotteryKey = json.optString("lottery_key");
            String categoryId = json.optString("category_id");
            int tabIndex = json.optInt("tab_index", 0);
            // tab_index defaults to 0 and the string fields to empty strings when missing;
            // CategoryRankFragment builds the spec from them.
            HostActivity.startFragmentSpec(context, CategoryRankFragment
                    .createSpec(tabIndex, categoryId, lotteryKey));
        } else if ("goto_predict_detail".equals(action)) {// 跳到专家预测详情
            JSONObject json = new JSONObject(data);
            String lotteryKey = json.optString("lottery_key");
            String categoryId = json.optString("category_id");
            String masterId = json.optString("master_id");
            String masterName = json.optString("master_name");
            String headUrl = json.optString("master_head_url");
            String views = json.optString("views");
            String tags = json.optString("tags");
            // optBoolean and optInt give false and 0 when is_free or vtag are missing.
            boolean isFree = json.optBoolean("is_free");
            int vtag = json.optInt("vtag");
            MasterPredictionFragment.startPredictionDetail(context,
                    lotteryKey, masterId, isFree, masterName, views, headUrl,
                    categoryId, tags, vtag);
        } else if ("goto_zheng_ti_fen_xi".equals(action)) {// 跳到整体分析
            String lotteryKey = StringHelper.optJsonString(data, "lottery_key");
            Intent intent = new Intent(context, WebViewForPayActivity.class);
            intent.putExtra("title", "");
            // A logged-in user gets the session id appended as sid; if getCurrentUser still
            // returns null, the url carries only lottery_key.
            if (User.isCurrentUserLogin()) {
                intent.putExtra(
                        "url",
                        UrlBuilder.build("v7/predict/predictcountindex?lottery_key="
                                + lotteryKey
                                + (User.getCurrentUser() != null ? ("&sid=" + User
                                        .getCurrentUser().sessionId) : ""))); // 网页的url地址
            } else {
                String url = UrlBuilder
                        .build("v7/predict/predictcountindex?lottery_key="
                                + lotteryKey);
                intent.putExtra("url", url);
            }
            // The key is passed to the activity as a separate extra as well as inside the url.
            intent.putExtra("lottery_key", lotteryKey);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if ("goto_account_rmb".equals(action)) {
            FragmentSpec fs = new FragmentSpec(
                    WithdrawDepositFragment.class.getName(), null);
            fs.putString("rmb_amount", "");
            // ensureLogin receives the spec and the target screen, so the login check for account
            // pages happens in UserManager rather than in this class.
            UserManager.getInstance().ensureLogin(context, fs);
        } else if ("goto_account_caibi".equals(action)) {
            UserManager.getInstance().ensureLogin(context,
                    new FragmentSpec(AccountCaibiFragment.class.getName(),
                            null));
        } else if ("goto_account_jinbi".equals(action)) {
            // 跳转到金币
            UserManager.getInstance().ensureLogin(context,
                    new FragmentSpec(PointsExchangeFragment.class.getName(),
                            null));
        } else if ("goto_withdraw_detail".equals(action)) {
            // 跳到提现详情
            String id = StringHelper.optJsonString(data, "withdraw_id");
            FragmentSpec fs = new FragmentSpec(
                    WithdrawDetailFragment.class.getName(), null);
            fs.putString("id", id);
            UserManager.getInstance().ensureLogin(context, fs);
        } else if ("goto_caibi_recharge".equals(action)) {
            // 跳到彩币充值页面
            UserManager.getInstance().ensureLogin(context,
                    new FragmentSpec(CoinRechargeFragment.class.getName(),
                            null));
        } else if ("goto_master_publish".equals(action)) {// 发布预测
            String url = MasterApi.getMasterHomeUrl();
            String title = "加载中...";
            // The page title starts as a loading text; the header is hidden, so the page's own
            // content provides the top bar.
            FragmentSpec fs = ReloadingWebViewFragment.newInstance(url, title);
            fs.putBoolean("ksenfp_c0032_", true);
            // A second boolean extra is set only for this publish page, next to the one shared
            // with the other web views.
            fs.putBoolean("KUWTAST_c0032_", true);
            fs.showHeader = false;
            UserManager.getInstance().ensureLogin(context, fs);
        } else if ("goto_plans".equals(action)) {// 我的计划
            FragmentSpec fs = new FragmentSpec(PlansFragment.class.getName(),
                    null);
            UserManager.getInstance().ensureLogin(context, fs);
        } else if ("goto_more".equals(action)) {
            // An implicit intent by action string; setPackage keeps it from resolving to
            // activities in other apps.
            Intent intent = new Intent("com.pelmebex.flag.MORE");
            intent.setPackage(SysInfo.packageName);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if ("goto_contact_us".equals(action)) {// 联系我们
            AppUtils.openFeedBackWebView(context,
                    UrlBuilder.build("/v8/share/messagepage"));
        } else if ("goto_user_center".equals(action)) {// "跳转到用户个人中心"
            JSONObject jo = new JSONObject(data);
            int tabIndex = jo.optInt("tab_index", 0);
            String userId = jo.optString("user_id");
            String userName = jo.optString("user_name");
            String userIcon = jo.optString("user_head_icon_url");
            // SysInfo.isexpredict() picks between two activities with the same simple name. Each
            // gets its own argument bundle under "config" and is started through ensureSpeLogin.
            if (SysInfo.isexpredict()) {
                Intent intent = new Intent(context, SpecialistActivity.class);
                Bundle b = SpecialistActivity.createArgs(tabIndex, userId,
                        userIcon, userName);
                intent.putExtra("config", b);
                UserManager.getInstance().ensureSpeLogin(context, intent);
            } else {
                Intent intent = new Intent(context,
                        com.pelmebex.activity.SpecialistActivity.class);
                Bundle bundle = ViewUtils2.buildUserBundle(tabIndex, userId,
                        userIcon, userName);
                intent.putExtra("config", bundle);
                UserManager.getInstance().ensureSpeLogin(context, intent);
            }
        } else if ("close_webview".equals(action)) {// "关闭webview页面"
            // Commands meant for the current web page are not handled here. They are wrapped in a
            // JsCommand carrying the context and action name, then handed to the shared
            // TypedDelegate.
            TypedDelegate.getInstance().dispatch(
                    new JsCommand(context, "close_webview"));
        } else if ("refresh_webview".equals(action)) {// "刷新webview"
            TypedDelegate.getInstance().dispatch(
                    new JsCommand(context, "refresh_webview"));
        } else if ("get_imei_or_oaid".equals(action)) {// 获取设备识别号
            // Any failure while reading the identifier is only logged, and then no reply is
            // dispatched to the page.
            try {
                String value;
                JsCommand vh = new JsCommand(context, "get_imei_or_oaid");
                int version = Build.VERSION.SDK_INT;
                // From API level 29 the device id call is not used; the static ViewUtils2.logTag
                // is returned instead, and an empty string is returned when it is null.
                if (version >= 29) {
                    if (ViewUtils2.logTag != null) {
                        value = ViewUtils2.logTag;
                    } else {
                        value = "";
                    }
                } else {
                    value = AppUtils.getDeviceId(context);
                }
                // The result rides back in the command's value field, which the delegate delivers
                // to the page.
                vh.value = value;
                TypedDelegate.getInstance().dispatch(vh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("open_mgc_game_center".equals(action)) {
            // The JSON is still parsed, so malformed data throws here. The branch opens nothing
            // and only shows a toast.
            JSONObject json = new JSONObject(data);
            json.optString("position_id");
            AppUtils.showToastSafe("已下架~", context);
        } else if ("open_ym_reader".equals(action)) {
            // Parsing is skipped for empty data, so this branch, unlike the previous one, never
            // throws on an empty string.
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                json.optString("reader_scheme");
                json.optString("app_id");
            }
            AppUtils.showToastSafe("已下架~", context);
        } else if ("intercept_webview_back".equals(action)) {// 拦截webview的返回
            TypedDelegate.getInstance().dispatch(
                    new JsCommand(context, "intercept_webview_back"));
        } else if ("unintercept_webview_back".equals(action)) {// 解除webview的返回拦截
            TypedDelegate.getInstance().dispatch(
                    new JsCommand(context, "unintercept_webview_back"));
        } else if ("attend_lottery".equals(action)) {// 关注彩种
            JSONObject json = new JSONObject(data);
            // attend and show_toast default to true, so a call with only lottery_key adds the
            // lottery and shows a toast.
            boolean attend = json.optBoolean("attend", true);
            boolean showToast = json.optBoolean("show_toast", true);
            String lotteryKey = json.optString("lottery_key");
            // The followed lotteries are a ColorList stored under "_vct_attention". load() must
            // run before the list is read or changed, so that the edit applies to the saved
            // entries.
            ColorList prefs = new ColorList();
            prefs.name = "_vct_attention";
            prefs.limit = -1;
            prefs.load();
            if (!attend) {
                // The entry is removed by its index in items; the index comes from indexOf of the
                // key.
                prefs.remove(prefs.items.indexOf(lotteryKey));
                if (showToast) {
                    AppUtils.showToastSafe(
                            "取消关注" + TrendUtil.getDisplayName(lotteryKey),
                            context);
                }
            } else {
                // Adding passes position 1 together with the key to ColorList.add.
                prefs.add(1, lotteryKey);
                if (showToast) {
                    AppUtils.showToastSafe(
                            "添加关注" + TrendUtil.getDisplayName(lotteryKey),
                            context);
                }
            }
        } else if ("subscribe_lottery".equals(action)) {// 订阅彩种
            JSONObject json = new JSONObject(data);
            boolean subscribe = json.optBoolean("subscribe", true);
            String lottery_key = json.optString("lottery_key");
            boolean show_toast = json.optBoolean("show_toast", true);
            // The subscription flag is stored first. The toast is only feedback, and it names the
            // lottery by its display name.
            AppPrefs.instance.setSubscribed(lottery_key, subscribe);
            if (!subscribe) {
                if (show_toast) {
                    AppUtils.showToastSafe(
                            "取消订阅" + TrendUtil.getDisplayName(lottery_key),
                            context);
                }
            } else {
                if (show_toast) {
                    AppUtils.showToastSafe(
                            "添加订阅" + TrendUtil.getDisplayName(lottery_key),
                            context);
                }
            }
        } else if ("check_update".equals(action)) {// 检查更新
            // The true argument is passed to OnlineSettings.checkUpdate for an update check that
            // the page started on purpose.
            OnlineSettings.instance.checkUpdate(true);
        } else if ("user_login".equals(action)) {// 用户登录
            if (User.isCurrentUserLogin()) {
                AppUtils.showToastSafe("您已登录~", context);
            } else {
                LoginActivity.showLogin(context, null);
            }
        } else if ("user_logout".equals(action)) {// 用户退出
            JSONObject json = new JSONObject(data);
            // close_webview defaults to true. It is passed with the context into the BoundSource
            // built for the logout dialog, tagged with the byte 2.
            boolean close_webview = json.optBoolean("close_webview", true);
            if (!User.isCurrentUserLogin()) {
                AppUtils.showToastSafe("您还没有登录~", context);
            } else {
                LotteryDialogs.showLogoutDialog(context, new BoundSource(
                        context, close_webview, (byte) 2));
            }
        } else if ("get_user_info".equals(action)) {// 获取用户信息
            TypedDelegate.getInstance().dispatch(
                    new JsCommand(context, "get_user_info"));
        } else if ("get_app_info".equals(action)) {// 获取app信息
            TypedDelegate.getInstance().dispatch(
                    new JsCommand(context, "get_app_info"));
        } else if ("share2".equals(action)) {// 分享
            JSONObject json = new JSONObject(data);
            String title = json.optString("title");
            String desc = json.optString("desc");
            String url = json.optString("url");
            // share_type 1 opens the share dialog with title, description and url; any other
            // value, including a missing one (0), shares plain text.
            int shareType = json.optInt("share_type");
            try {
                if (shareType == 1) {
                    LotteryDialogs.showSimpleShareDialog(context,
                            new ShareContent("", title, desc, url));
                } else {
                    // The text joins the title and the url with a blank line between them. For
                    // example, title "A" and url "u" give "A\n\nu". If both are empty nothing is
                    // shared, and any exception in sharing is ignored.
                    String shareText = "";
                    if (!TextUtils.isEmpty(title)) {
                        shareText += title;
                    }
                    String urlstr = "";
                    if (!TextUtils.isEmpty(url)) {
                        urlstr = "\n\n" + url;
                        shareText += urlstr;
                    }
                    if (!TextUtils.isEmpty(shareText)) {
                        ShareUtils.shareText(context, shareText);
                    }
                }
            } catch (Exception e) {
            }
        } else if ("save_image".equals(action)) {// 保存图片
            JSONObject json = new JSONObject(data);
            String imagePath = json.optString("image_path");
            // scan picks between the two saving helpers; a missing scan value is false. Errors
            // while saving are logged only.
            boolean scan = json.optBoolean("scan");
            try {
                if (scan) {
                    AppUtils.saveRecordWithLoadingDialog(context, imagePath);
                } else {
                    AppUtils.saveWithLoadingDialog(context, imagePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("goto_fans_follow".equals(action)) {// "跳转到我的粉丝/关注"
            JSONObject json = new JSONObject(data);
            String userId = json.optString("user_id");
            // is_fans defaults to false and is passed as a boolean extra; the fans screen opens
            // only through ensureLogin.
            boolean is_fans = json.optBoolean("is_fans");
            FragmentSpec fs = new FragmentSpec(
                    MasterFansFragment.class.getName(), null);
            fs.putString("ik_userid", userId);
            fs.putBoolean("ik_is_fans", is_fans);
            UserManager.getInstance().ensureLogin(context, fs);
        } else if ("copy_qq_group_and_open".equals(action)) {// 加入QQ群
            String qqGroupNumber = StringHelper.optJsonString(data,
                    "qq_group_number");
            // The dialog cannot be cancelled by back or by an outside tap, so the user must press
            // one of its two buttons. Each button's listener is built with its own byte tag.
            new AlertDialog.Builder(context).setTitle("加入QQ群 " + qqGroupNumber)
                    .setMessage("群号已复制 到剪贴板，要现在打开QQ加群吗？")
                    .setCancelable(false)
                    .setPositiveButton("打开QQ", new QqLaunchDialogListener(context, 
                            (byte) 1))
                    .setNegativeButton("稍后", new AlertButtonDismissListener(
                            (byte) 3)).show();
        } else if ("copy_weixin_and_open".equals(action)) {// "关注微信公众号
            // The key read here is spelled "wexin_number", and pages must send it with that
            // spelling.
            final String weixinNumber = StringHelper.optJsonString(data,
                    "wexin_number");
            // Uses a custom layout instead of AlertDialog. Both buttons get listeners that hold
            // the dialog, so they can close it themselves.
            final Dialog dialog = new Dialog(context, R.style.common_dialog);
            dialog.setContentView(R.layout.dialog_launch_weixin);
            ((TextView) dialog
                    .findViewById(R.id.tv_dialog_launch_weixin_title))
                    .setText("关注微信公众号 " + weixinNumber);
            dialog.findViewById(R.id.btn_ok).setOnClickListener(
                    new WeChatLaunchListener(context, dialog));
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(
                    new DialogDismissListener(dialog));
            dialog.show();
        } else if ("open_url".equals(action)) {// "打开链接"
            JSONObject json = new JSONObject(data);
            String url = json.optString("url");
            String openType = json.optString("open_type");
            // The url arrives percent-encoded and is decoded before openUrl adds its own
            // parameters; open_type "system" picks the system browser.
            openUrl(context, URLDecoder.decode(url), openType);
        } else if ("select_cai_zhong".equals(action)) {// "个人中心彩种选择"
            JSONObject json = new JSONObject(data);
            int id = json.optInt("id");
            // The cast requires an Activity context; from any other context this branch throws
            // ClassCastException.
            Activity activity = (Activity) context;
            // The selector is set up by an ItemConfig whose type is the page's id; a missing id
            // gives type 0.
            ItemConfig config = new ItemConfig(0);
            config.type = id;
            LotteryDialogs.showLotteryTypeSelector(activity, config);
        } else if ("personal_information_edit".equals(action)) {// "个人信息编辑"
            Bundle bm = new Bundle();
            bm.putParcelable("user", UserManager.getInstance().getUser());
            HostActivity.startFragmentClass(context, UserInfoFragment.class, bm);
        } else if ("level_description".equals(action)) {// "等级说明"
            // Help pages are built on the h5 domain from online settings and always open in the
            // embedded browser.
            String url = OnlineSettings.instance.h5Domain + "/html/level.html";
            openUrl(context, url, "embed");
        } else if ("medal_description".equals(action)) {// "徽章说明"
            String url = OnlineSettings.instance.h5Domain + "/html/honor.html";
            openUrl(context, url, "embed");
        } else if ("dynamic_page".equals(action)) {// 获取动态详情
            String id = StringHelper.optJsonString(data, "id");
            FragmentSpec fs = new FragmentSpec(
                    SpecialistFragment.class.getName(), null);
            // putInt takes the value first and the key second; 102 here and 105 in reward_page
            // choose what SpecialistFragment shows for the same id.
            fs.putInt(102, "type_key");
            fs.putString("id", id);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("reward_page".equals(action)) {
            String id = StringHelper.optJsonString(data, "id");
            FragmentSpec fs = new FragmentSpec(
                    SpecialistFragment.class.getName(), null);
            fs.putInt(105, "type_key");
            fs.putString("id", id);
            HostActivity.startFragmentSpec(context, fs);
        } else if ("openScheme".equals(action)) {// scheme跳转
            JSONObject json = new JSONObject(data);
            String tag = json.optString("scheme_url");
            // Unlike open_url, the scheme url is passed on as it stands, with no decoding and no
            // added parameters.
            AndroidUtil.openUrlWithSystemBrowser(tag, context);
        } else if ("checkPackage".equals(action)) {// "检测应用是否安装"
            String pkg = StringHelper.optJsonString(data, "package_name");
            JsCommand vh = new JsCommand(context, "check_package_install");
            // The install check's result is sent back to the page under the command name
            // "check_package_install", not the action name "checkPackage".
            vh.value = AppUtils.isPackageInstalled(context, pkg);
            TypedDelegate.getInstance().dispatch(vh);
        } else if ("saveLotteryNums".equals(action)) {// 保存号码
            JSONObject json = new JSONObject(data);
            String lotteryKey = json.optString("lottery_key");
            String lotteryIssue = json.optString("lottery_issue");
            int numType = json.optInt("nums_type", 0);
            JSONArray array = json.optJSONArray("lottery_nums");
            // Each non-empty string in lottery_nums becomes one stored record sharing the same
            // type, key and issue. Empty entries are skipped, and a missing or empty array stores
            // nothing.
            if (array != null && array.length() > 0) {
                MyNumsDbManager dao = new MyNumsDbManager(context);
                for (int i = 0; i < array.length(); i++) {
                    String lotteryNums = array.optString(i);
                    if (!TextUtils.isEmpty(lotteryNums)) {
                        dao.insertRecord(new TicketRecord(numType, lotteryKey,
                                lotteryIssue, lotteryNums));
                    }
                }
            }
        } else if ("openLotteryNote".equals(action)) {
            // These two screens get an empty Bundle rather than null and read nothing from data.
            HostActivity.startFragmentClass(context,
                    LotteryDiaryFragment.class, new Bundle());
        } else if ("openLotteryLive".equals(action)) {
            HostActivity.startFragmentClass(context,
                    LotteryLiveFragment.class, new Bundle());
        }
    }

    /**
     * Adds query parameters to url and opens it. Session parameters come first, only for a
     * logged-in user on one of the app's own hosts. Then the saved location, if present, and
     * finally the client version fields, which every url gets. Each step uses '&' when url already
     * has a '?' after its first character, and '?' otherwise.
     */
    public static void openUrl(Context context, String url, String openType) {
        User user = UserManager.getInstance().getUser();
        String deviceId;
        try {
            // The device id is url-encoded as UTF-8; if that encoding were unavailable the raw id
            // is used.
            deviceId = URLEncoder.encode(SysInfo.deviceId, "utf-8");
        } catch (UnsupportedEncodingException e) {
            deviceId = SysInfo.deviceId;
        }
        // Session id and user id go only to the app's own hosts, so links to other sites never
        // carry them.
        if (user != null && isOwnHost(context, url)) {
            // For example, "page?x=1" has '?' at index 4 and gets "&deviceId=…", while "page" gets
            // "?deviceId=…". A '?' only at index 0 counts as no query.
            if (url.indexOf("?") > 0) {
                url = new StringBuilder(url).append("&deviceId=")
                        .append(deviceId).append("&sid=")
                        .append(user.sessionId).append("&wangcai_id=")
                        .append(user.id).toString();
            } else {
                url = new StringBuilder(url).append("?deviceId=")
                        .append(deviceId).append("&sid=")
                        .append(user.sessionId).append("&wangcai_id=")
                        .append(user.id).toString();
            }
        }
        try {
            // This is the default shared preferences file name, built from the package name with
            // "_preferences".
            String key = context.getPackageName() + "_preferences";
            SharedPreferences sp = context.getSharedPreferences(key,
                    Context.MODE_PRIVATE);
            String gpsAddress = sp.getString("gpsAddress", null);
            if (!TextUtils.isEmpty(gpsAddress)) {
                // The address is url-encoded before being appended as lbs. Any failure in reading
                // or encoding it is logged, and the url then goes on without lbs.
                gpsAddress = URLEncoder.encode(gpsAddress, "utf-8");
                if (url.indexOf("?") > 0) {
                    url = url + "&lbs=" + gpsAddress;
                } else {
                    url = url + "?lbs=" + gpsAddress;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Because earlier steps may have added a query, the separator is checked again on the
        // current url before the version fields are appended.
        url = StringHelper.newBuilder(url)
                .append(url.indexOf("?") > 0 ? "&" : "?")
                .append("version_name=").append(SysInfo.clientVersionName)
                .append("&version_code=").append(SysInfo.clientVersionCode)
                .append("&android_version=")
                .append(SysInfo.androidVersionNumber).append("&channel=")
                .append(SysInfo.channel).toString();
        // Only "system" uses the system browser; any other or empty open type uses the embedded
        // browser.
        if ("system".equals(openType)) {
            AndroidUtil.openUrlWithSystemBrowser(url, context);
        } else {
            AndroidUtil.openUrlWithEmbedBrowser(url, context);
        }
    }

    /**
     * Returns true when url's host equals, ignoring case, the host parsed from one of the
     * configured server, h5 or domain strings; a url with no host is never own.
     */
    static boolean isOwnHost(Context context, String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // The app's own hosts: the server hosts of its settings, its web pages' and its files' domains.
        Constants constants = Constants.instance;
        // Entries are parsed with Uri.parse, so each must be a full address with a scheme for
        // getHost to return a host; an empty entry is skipped by the check below.
        String[] ownHosts = {constants.hostS0, constants.hostUser, constants.hostTrade, constants.hostApi,
                constants.configApi, constants.hostPush, context.getString(R.string.host_prediction_mastertest),
                OnlineSettings.instance.h5Domain, constants.domain};
        for (String own : ownHosts) {
            if (!TextUtils.isEmpty(own) && host.equalsIgnoreCase(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }
}
