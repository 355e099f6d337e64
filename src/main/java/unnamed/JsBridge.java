/*
 * Receives commands from page JavaScript through two @JavascriptInterface methods and turns them
 * into native actions on the stored Context. favor and the title command both feed strings into
 * the singleton TypedDelegate's dispatch, so anything listening there receives favor markers and
 * page titles on one channel. invoke switches on the command string and parses the parameter as
 * JSON where a command needs it. It then opens fragments through HostActivity, starts activities,
 * shows dialogs or toasts, or starts an Rx pipeline. Commands it does not recognise go to
 * JsBridgeDispatcher with the same context and parameter.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmebex.advertisement.self.AdItem;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.fragment.RankLandingFragment;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.login.LoginActivity;
import com.pelmebex.login.UserManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Marker that favor dispatches; listeners on TypedDelegate compare against these exact strings
     * to tell the two favor states apart.
     */
    public final static String IS_NOT_FAVOR = "_is_not_favor_";
    public final static String IS_ALREADY_FAVOR = "_is_already_favor_";

    /**
     * Every command uses this context to start activities, look up system services and show UI.
     * The close command also needs it to be an Activity.
     */
    public final Context context;


    public  JsBridge(Context context, WebView wv) {
        this.context = context;
    }

    public void setCallBack(JsCallback jsCallBack) {

    }

    /**
     * Acts only when both arguments are non-empty and the first is exactly "favor". The second
     * goes through Boolean.parseBoolean, so "true" in any letter case dispatches IS_ALREADY_FAVOR,
     * and anything else, such as "yes" or "1", dispatches IS_NOT_FAVOR.
     */
    @JavascriptInterface
    public void favor(String jsonString, String originInfoString) {
        if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(originInfoString)) {
            return;
        }
        if (!"favor".equals(jsonString)) {
            return;
        }
        try {
            if (Boolean.parseBoolean(originInfoString)) {
                TypedDelegate.getInstance().dispatch(IS_ALREADY_FAVOR);
            } else {
                TypedDelegate.getInstance().dispatch(IS_NOT_FAVOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Dispatches on cmd through an if/else chain after logging the command and parameter. Most
     * branches parse parameter with new JSONObject, so malformed JSON there escapes to the caller
     * as JSONException. Only the final fallback catches it.
     */
    @JavascriptInterface
    public void invoke(final String cmd, final String parameter) throws JSONException {
        AppLog.debug("webview", "cmd " + cmd + ", parameter " + parameter);
        if ("download".equals(cmd)) {
            // An empty parameter returns before any JSON parsing.
            if (TextUtils.isEmpty(parameter)) {
                return;
            }
            JSONObject obj = new JSONObject(parameter);
            String title = obj.optString("title");
            String type = obj.optString("type");
            String url = obj.optString("target");
            String targetPackageName = obj.optString("package-name");
            String targetAppName = obj.optString("app-name");
            String confirmType = obj.optString("download-confirm");
        } else if ("pic_detail".equals(cmd)) {
            // Opens the image browser at now_count (0 when absent) over the srcs list. Nothing
            // opens when srcs is missing or is not an array.
            JSONObject obj = new JSONObject(parameter);
            int nowCount = obj.optInt("now_count");
            JSONArray array = obj.optJSONArray("srcs");
            if (array != null) {
                ArrayList newList = new ArrayList(array.length());
                // Each entry goes through optString, so non-string elements are stored in their
                // string form.
                for (int index = 0; index < array.length(); index++) {
                    newList.add(array.optString(index));
                }
                // The spec carries item type 202, the start position and the URL list under fixed
                // keys.
                FragmentSpec imgBrowser = new FragmentSpec(ImageBrowserFragment.class.getName(), null);
                imgBrowser.putInt(202, "item_type");
                imgBrowser.putInt(nowCount, "item_position");
                imgBrowser.putSerializable("item_list", newList);
                HostActivity.startFragmentSpec(context, imgBrowser);
            }
        } else if ("share".equals(cmd)) {
            // Builds a share link by appending a Base64 share_info token to the page url. It then
            // hands the title, description and link to the share UI.
            JSONObject jObject = null;
            if (!TextUtils.isEmpty(parameter)) {
                jObject = new JSONObject(parameter);
            }
            final String title = jObject.optString("title");
            final String message = jObject.optString("description");
            final String imagePath = jObject.optString("url");
            final String accountName = jObject.optString("pageId");
            final String author = jObject.optString("author");
            final int adId = jObject.optInt("article_id");

            User user = UserManager.getInstance().getUser();
            StringBuilder info = new StringBuilder();
            String verifyStr = "";
            // Each of the two iterations appends one random lowercase letter. Math.random()*26
            // lies in [0, 26), so the cast index runs 0 to 25, giving a prefix such as "qk".
            for (int i = 0; i < 2; i++) {
                verifyStr = new StringBuilder(verifyStr).append(
                        "abcdefghijklmnopqrstuvwxyz".charAt((int) (Math.random() * 26))).toString();
            }
            info.append(verifyStr).append("#");
            info.append(user == null ? "" : user.id).append("#");//userid
            info.append(SysInfo.deviceId).append("#");
            ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
            // ip stays null when no network is connected, when the type is neither mobile nor
            // wifi, or when no address is found.
            String ip = null;
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {//手机
                    try {
                        String ipv4;
                        // first non-loopback IPv4 address of any interface
                        interfaces:
                        for (Enumeration<NetworkInterface> niEnum = NetworkInterface.getNetworkInterfaces(); niEnum.hasMoreElements(); ) {
                            NetworkInterface ni = niEnum.nextElement();
                            for (Enumeration<InetAddress> enumIp = ni.getInetAddresses(); enumIp.hasMoreElements(); ) {
                                InetAddress inetAddress = enumIp.nextElement();
                                if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                                    ipv4 = inetAddress.getHostAddress();
                                    ip = ipv4;
                                    // The labeled break leaves both loops at the first match, so
                                    // later interfaces are not examined.
                                    break interfaces;
                                }
                            }
                        }
                    } catch (SocketException e) {
                        // A failure to enumerate interfaces leaves ip null instead of aborting the
                        // share.
                        e.printStackTrace();
                    }
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ipAddress = wifiInfo.getIpAddress();
                    // The int holds the first octet in its low byte, so the bytes are read lowest
                    // first. For example, 0x0100A8C0 yields 0xC0, 0xA8, 0x00 and 0x01, which is
                    // 192.168.0.1.
                    ip = new StringBuilder().append(ipAddress & 0xFF).append(".").
                            append((ipAddress >> 8) & 0xFF).append(".").
                            append((ipAddress >> 16) & 0xFF).append(".").
                            append(ipAddress >> 24 & 0xFF).toString();

                }
            }
            // StringBuilder appends a null ip as the text "null", so the token keeps the same
            // number of fields.
            info.append(ip).append("#"); //ip
            info.append(SysInfo.getAppFlag());

            byte[] bytes = info.toString().getBytes();
            // NO_WRAP keeps the Base64 output on one line so it can sit inside the URL.
            String flag = Base64.encodeToString(bytes, Base64.NO_WRAP);
            final String shareImg = imagePath + "&share=1&share_info=" + flag + "?packageName=" + SysInfo.packageName;

            try {
                // With no pending platform tag, the user picks a target in the share dialog;
                // otherwise the content goes straight to the tagged platform. Exceptions from
                // either path are swallowed.
                if (TextUtils.isEmpty(LotteryTypes.pendingTag)) {
                    LotteryDialogs.showSimpleShareDialog(context, new ShareContent(accountName, title, message,shareImg,adId));
                } else {
                    LotteryDialogs.shareToPlatform(context, new ShareContent(accountName, title, message,shareImg,adId), LotteryTypes.pendingTag);
                }
            } catch (final Exception e) {

            }
        } else if ("close".equals(cmd)) {
            // Finishing needs an Activity context. With any other context the cast throws
            // ClassCastException, which is caught and printed.
            try {
                ((Activity) context).finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("follow_wangcai".equals(cmd)) {
            // Copies the parameter to the clipboard and stops if that fails. The toast ("copied
            // WeChat ID … to clipboard") appears either way, but com.tencent.mm is launched only
            // when it is installed.
            if (!AppUtils.copyToClipboard(context, parameter))
                return;
            if (AppUtils.isPackageInstalled(context, "com.tencent.mm")) {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                AppUtils.showToastSafe("已复制微信号 " + parameter + " 到剪贴板。", context);
            } else {
                AppUtils.showToastSafe("已复制微信号 " + parameter + " 到剪贴板。", context);
            }
        } else if ("userlogout".equals(cmd)) {
            // The logout dialog reports back through a ResultLoadingListener built with this
            // bridge and the byte 18.
            LotteryDialogs.showLogoutDialog(context, new ResultLoadingListener(this, (byte) 18));
        } else if ("userlogin".equals(cmd)) {
            // extra stays null, giving a plain login, unless the JSON sets need_goto_social to
            // true. In that case login receives a RankLandingFragment spec whose args carry
            // ik_goto.
            FragmentSpec extra = null;
            if (!TextUtils.isEmpty(parameter)) {
                JSONObject obj = new JSONObject(parameter);
                boolean needGoToSocial = obj.optBoolean("need_goto_social", false);
                if (needGoToSocial) {
                    Bundle args = new Bundle();
                    args.putString("ik_goto", "goto_ranklanding_socail");
                    extra = new FragmentSpec(RankLandingFragment.class.getName(), args);
                }
            }
            LoginActivity.startLoginWithSpec(context, extra);
        } else if ("web_ad".equals(cmd)) {
            // Rebuilds an AdItem from the JSON. Missing fields get the opt defaults ("" and 0),
            // except download-confirm, which defaults to "none", and position, which defaults to
            // -1.
            JSONObject obj = new JSONObject(parameter);
            AdItem adItem = new AdItem();
            adItem.id = obj.optInt("id");
            adItem.title = obj.optString("title");
            adItem.text = obj.optString("text");
            adItem.image = obj.optString("image");
            adItem.imageCancel = obj.optString("image_cancel");
            adItem.packageName = obj.optString("package-name");
            adItem.target = obj.optString("target");
            adItem.type = obj.optString("type");
            adItem.downloadConfirm = obj.optString("download-confirm", "none");
            adItem.position = obj.optInt("position", -1);
            adItem.time = obj.optInt("time");
            adItem.appName = obj.optString("app-name");
            adItem.alertTime = obj.optInt("android_alert_time");
            adItem.weixinImage = obj.optString("image_weixin");

            JSONArray markets = obj.optJSONArray("market");
            // markets is set only when the array is present and non-empty, and empty entries are
            // dropped, so ["a","","b"] yields [a, b].
            if (markets != null && markets.length() > 0) {
                ArrayList<String> marketList = new ArrayList<String>();
                for (int index = 0; index < markets.length(); index++) {
                    String market = markets.optString(index);
                    if (!TextUtils.isEmpty(market)) {
                        marketList.add(market);
                    }
                }
                adItem.markets = marketList;
            }

            // The ad type selects one action below; an unrecognised type shows a "please upgrade
            // to the latest version" toast.
            final String adType = adItem.type;
            if ("apk".equals(adType)) {
                // Only an installed package is acted on; otherwise this type does nothing.
                if (AppUtils.isPackageInstalled(context, adItem.packageName)) {
                    PackageInfo pi = null;
                    String packageName = adItem.packageName;
                    try {
                        pi = context.getPackageManager().getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (pi == null)
                        return;
                    // Queries launcher activities restricted to the package and starts the first
                    // one by explicit component, opening the app at its launcher entry.
                    Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
                    resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    resolveIntent.setPackage(pi.packageName);
                    List<ResolveInfo> ris = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
                    ResolveInfo ri = ris.iterator().next();
                    if (ri == null)
                        return;
                    String pkg = ri.activityInfo.packageName;
                    String cls = ri.activityInfo.name;
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ComponentName cn = new ComponentName(pkg, cls);
                    intent.setComponent(cn);
                    context.startActivity(intent);
                }
            } else if ("url".equals(adType)) {
                // Both branches open the same web fragment with the AdItem attached; they differ
                // only in the extra key_from_ad flag set when fromAdFlag is 1.
                if (adItem.fromAdFlag == 1) {
                    String adUrl = adItem.target;
                    String adTitle = adItem.title;
                    FragmentSpec spec = JsBridgeWebViewFragment.createSpec(adUrl, adTitle, false, true);
                    spec.putBoolean("ksenfp_c0032_", true);
                    spec.ensureExtras();
                    spec.extras.putParcelable("web_key_aditem", adItem);
                    spec.putBoolean("key_from_ad", true);
                    HostActivity.startFragmentSpec(context, spec);
                } else {
                    FragmentSpec spec = JsBridgeWebViewFragment.createSpec(adItem.target, adItem.title, false, true);
                    spec.putBoolean("ksenfp_c0032_", true);
                    spec.ensureExtras();
                    spec.extras.putParcelable("web_key_aditem", adItem);
                    HostActivity.startFragmentSpec(context, spec);
                }
            } else if ("url_browser_sys".equals(adType)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                try {
                    Uri content_url = Uri.parse(adItem.target);
                    intent.setData(content_url);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
                    // application context rather than an Activity, so the flag is set only in that
                    // case.
                    if (context instanceof DoubleBallApplication)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A bad URL, or no activity able to handle it, is caught and logged instead of
                    // propagating.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.error("log", "this url is bad ");
                }
            } else if ("android_market".equals(adType)) {
                String adPackage = adItem.packageName;
                // Opens the package's store details page through a chooser titled "choose app
                // store". A failure to start is silently ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + adPackage));
                try {
                    context.startActivity(Intent.createChooser(intent, "选择应用商店"));
                } catch (final Exception e) {

                }
            } else if ("custom".equals(adType)) {
                // The target is treated as a deep link URI and handed to PushManager in an intent
                // that carries only that data.
                Intent intent = new Intent();
                intent.setData(Uri.parse(adItem.target));
                PushManager.handleDeepLink(context, intent, true);
            } else if ("weixin".equals(adType)) {
                // Shows the tip dialog only when WeChat is installed. One listener handles both OK
                // and cancel, and the tip falls back to a built-in instruction text when the ad
                // has none.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, SysInfo.WEXIN_APP_ID, false);
                if (iwxapi.isWXAppInstalled()) {
                    DialogClickDelegate listener = new DialogClickDelegate(context, adItem);
                    Dialog dialog = new Dialog(context, R.style.common_dialog);
                    dialog.setContentView(R.layout.dialog_weixin_tip);
                    String tipText = adItem.text;
                    if (TextUtils.isEmpty(tipText)) {
                        tipText = "公众号已复制，打开微信后点击添加朋友->公众号->粘贴所复制的公众号，最后点击搜索按钮即可";
                    }
                    WeixinTipDialogListener dialogBtnListener = new WeixinTipDialogListener(listener, dialog);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(dialogBtnListener);
                    ((TextView) dialog.findViewById(R.id.content)).setText(tipText);
                    dialog.findViewById(R.id.btn_cancel).setOnClickListener(dialogBtnListener);
                    dialog.show();
                } else {
                    AppUtils.showToastSafe("微信未安装", context);
                }
            } else if ("weixin_scan_sub".equals(adType)) {//通过扫描关注公众号，走native界面
                // Requires both a QR image and a target account, or shows "this ad has been taken
                // down". weixin_search below requires only the target, and both open
                // WxAttentionFragment with the same four arguments.
                if (TextUtils.isEmpty(adItem.weixinImage) || TextUtils.isEmpty(adItem.target)) {
                    AppUtils.showToastSafe("此广告已下架", context);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("imagepath", adItem.weixinImage);
                    bundle.putString("publicsignal", adItem.target);
                    bundle.putString("type", adItem.type);
                    bundle.putInt("alert_time", adItem.alertTime);
                    HostActivity.startFragmentClass(context, WxAttentionFragment.class, bundle);
                }

            } else if ("weixin_scan".equals(adType)) {
                // Needs WeChat installed and an image URL. The URL goes through SubscribeTask on
                // the io scheduler, and the result is observed on SchedulerHolder's scheduler by a
                // MultiTypeHandler holding the AdItem.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, SysInfo.WEXIN_APP_ID, false);
                if (iwxapi.isWXAppInstalled()) {
                    if (!TextUtils.isEmpty(adItem.weixinImage)) {
                        try {
                            Observable url = Observable.just(adItem.weixinImage);
                            DeviceBindCallback func = CommonUtils.FACTORY;
                            Observable observable = new SubscribeTask(
                                    url,
                                    new MultiTypeCallback2(context, (byte) 7),
                                    (byte) 2)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(SchedulerHolder.getScheduler());
                            observable.subscribe(new CallbackObserver(
                                    new MultiTypeHandler(context, adItem, (byte) 11), func));
                        } catch (Exception e) {
                            // Errors thrown while building or subscribing are only printed.
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showToastSafe("此广告已下架", context);
                    }
                } else {
                    AppUtils.showToastSafe(ResourceUtils.getString(R.string.no_open_weixin), context);
                }
            } else if ("weixin_search".equals(adType)) {
                if (TextUtils.isEmpty(adItem.target)) {
                    AppUtils.showToastSafe("此广告已下架", context);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("imagepath", adItem.weixinImage);
                    bundle.putString("publicsignal", adItem.target);
                    bundle.putString("type", adItem.type);
                    bundle.putInt("alert_time", adItem.alertTime);
                    HostActivity.startFragmentClass(context, WxAttentionFragment.class, bundle);
                }
            } else {
                AppUtils.showToastSafe("请升级到最新版本", context);
            }

        } else if ("open-page-v1".equals(cmd)) {
            // Maps each page name to a fragment. The fucai3d, pailie3 and all history pages get
            // the game's code under lotterykey, the others take no arguments, and an unknown name
            // opens nothing.
            if ("master-submit-predictionshuangseqiu".equals(parameter)) {
                HostActivity.startFragmentClass(context, MasterSelectionFragment.class, null);
            } else if ("master-submit-predictiondaletou".equals(parameter)) {
                HostActivity.startFragmentClass(context, DaletouSelectionFragment.class, null);
            } else if ("master-submit-predictionfucai3d".equals(parameter)) {
                Bundle bundle = new Bundle();
                bundle.putString("lotterykey", TrendUtil.createGame(LotteryType.FUCAI3D).code);
                HostActivity.startFragmentClass(context, Lottery3dSelectFragment.class, bundle);
            } else if ("master-submit-predictionpailie3".equals(parameter)) {
                Bundle bundle = new Bundle();
                bundle.putString("lotterykey", TrendUtil.createGame(LotteryType.PAILIE3).code);
                HostActivity.startFragmentClass(context, Lottery3dSelectFragment.class, bundle);
            } else if ("master-submit-predictionqilecai".equals(parameter)) {
                HostActivity.startFragmentClass(context, QilecaiMasterSelectionFragment.class, null);
            } else if ("master-prediction-historyshuangseqiu".equals(parameter)) {
                Bundle bundle = new Bundle();
                bundle.putString("lotterykey", TrendUtil.createGame(LotteryType.SHUANGSEQIU).code);
                HostActivity.startFragmentClass(context, AiCaiHistoryFragment.class, bundle);
            } else if ("master-prediction-historydaletou".equals(parameter)) {
                Bundle bundle = new Bundle();
                bundle.putString("lotterykey", TrendUtil.createGame(LotteryType.DALETOU).code);
                HostActivity.startFragmentClass(context, AiCaiHistoryFragment.class, bundle);
            } else if ("master-prediction-historyfucai3d".equals(parameter)) {
                Bundle bundle = new Bundle();
                bundle.putString("lotterykey", TrendUtil.createGame(LotteryType.FUCAI3D).code);
                HostActivity.startFragmentClass(context, AiCaiHistoryFragment.class, bundle);
            } else if ("master-prediction-historypailie3".equals(parameter)) {
                Bundle bundle = new Bundle();
                bundle.putString("lotterykey", TrendUtil.createGame(LotteryType.PAILIE3).code);
                HostActivity.startFragmentClass(context, AiCaiHistoryFragment.class, bundle);
            } else if ("master-prediction-historyqilecai".equals(parameter)) {
                Bundle bundle = new Bundle();
                bundle.putString("lotterykey", TrendUtil.createGame(LotteryType.QILECAI).code);
                HostActivity.startFragmentClass(context, AiCaiHistoryFragment.class, bundle);
            }
        } else if ("pay_all".equals(cmd)) {
            // An empty parameter opens nothing. product_id is sent only when non-empty, while
            // business is always put into the map for PreSingleBuyFragment, as "" when absent.
            if (!TextUtils.isEmpty(parameter)) {
                JSONObject obj = new JSONObject(parameter);
                String productId = obj.optString("product_id");
                String business = obj.optString("business");
                Bundle bundle = new Bundle();
                HashMap<String, String> data = new HashMap<String, String>();
                if (!productId.isEmpty())
                    data.put("product_id", productId);
                data.put("business", business);
                bundle.putString("title", "支付订单");
                bundle.putBoolean("isOpen", true);
                bundle.putSerializable("data", data);
                HostActivity.startFragmentClass(context, PreSingleBuyFragment.class, bundle);
            }
        } else if ("show_login".equals(cmd)) {
            LoginActivity.startLoginWithSpec(context, null);
        } else if ("title".equals(cmd)) {
            if (!TextUtils.isEmpty(parameter)) {
                // Page titles are dispatched unchanged through the same TypedDelegate channel that
                // favor uses.
                TypedDelegate.getInstance().dispatch(parameter);
            }
        } else if ("user_detail".equals(cmd)) {
            if (!TextUtils.isEmpty(parameter)) {
                // Logged-in users open the expert page for the user_id read from the JSON.
                // Everyone else gets a plain LoginActivity intent with no follow-up spec.
                if (User.isCurrentUserLogin()) {
                    String customerID = StringHelper.optJsonString(parameter, "user_id");
                    ExpertLauncher.startSpecialistWithConfig(context, customerID, "", 2, "");
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        } else {
            try {
                // Unrecognised commands are delegated here; JSON errors raised there are printed
                // rather than thrown back to the page.
                JsBridgeDispatcher.dispatchAction(context, cmd, parameter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
