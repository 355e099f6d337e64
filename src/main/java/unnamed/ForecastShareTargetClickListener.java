/*
 * Handles taps in a share dialog: each target button shares the same title, summary, target link
 * and image link to QQ, QQ zone, a WeChat chat or the WeChat timeline, and the close button only
 * dismisses. Every share branch first tries ShareUtils.shareWithFallback and builds the SDK
 * request itself only when that returns false. SDK clients are created lazily and kept on the
 * shared AppState so later taps reuse them. After any share tap DebugFlags.enabled is set and the
 * dialog dismissed; WeChat taps also set AppState.shareStarted.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.util.SysInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public final class ForecastShareTargetClickListener implements View.OnClickListener {
    public final ObjectHolder shareInfo;
    public final Activity activity;
    public final Dialog dialog;

    public ForecastShareTargetClickListener(ObjectHolder objectHolder, Activity activity, Dialog dialog) {
        this.shareInfo = objectHolder;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // ObjectHolder slots map as primary to summary, secondary to target link, tertiary to
        // image link and extra to title; each is cast to String.
        ObjectHolder shareInfo = this.shareInfo;
        String imageUrl = (String) shareInfo.tertiary;
        String targetUrl = (String) shareInfo.secondary;
        String summary = (String) shareInfo.primary;
        String title = (String) shareInfo.extra;
        // The same shareListener receives the results of both QQ and QQ zone shares.
        AppState appState = AppState.instance;
        MultiTypeCallback callback = appState.shareListener;
        Activity activity = this.activity;
        int id = view.getId();
        if (id == R$id.share_qq) {
            if (!ShareUtils.shareWithFallback(activity, title, summary, targetUrl, imageUrl)) {
                // req_type 1 is put only for QQ; the QQ zone bundle omits it.
                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);
                bundle.putString("title", title);
                bundle.putString("summary", summary);
                bundle.putString("targetUrl", targetUrl);
                bundle.putString("imageUrl", imageUrl);
                // Created once with the app id and the application context, then cached in
                // AppState for later taps.
                Tencent tencent = appState.tencent;
                if (tencent == null) {
                    tencent = Tencent.createInstance(SysInfo.QQ_APP_ID, activity.getApplicationContext());
                    appState.tencent = tencent;
                }
                tencent.shareToQQ(activity, bundle, callback);
            }
            // Set whether or not the fallback handled the share.
            DebugFlags.enabled = true;
            this.dialog.dismiss();
        } else if (id == R$id.share_qzone) {
            if (!ShareUtils.shareWithFallback(activity, title, summary, targetUrl, imageUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("summary", summary);
                bundle.putString("targetUrl", targetUrl);
                // QQ zone takes its image as a one-entry string list under the same key, where QQ
                // takes a single string.
                ArrayList<String> list = new ArrayList<>();
                list.add(imageUrl);
                bundle.putStringArrayList("imageUrl", list);
                Tencent tencent = appState.tencent;
                if (tencent == null) {
                    tencent = Tencent.createInstance(SysInfo.QQ_APP_ID, activity.getApplicationContext());
                    appState.tencent = tencent;
                }
                tencent.shareToQzone(activity, bundle, callback);
            }
            DebugFlags.enabled = true;
            this.dialog.dismiss();
        } else if (id == R$id.share_weixin) {
            // WeChat branches use the application instance as context and pass no image link to
            // the fallback.
            Context context = DoubleBallApplication.instance;
            if (!ShareUtils.shareWithFallback(context, title, summary, targetUrl, (String) null)) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = targetUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = summary;
                // The path is null, so isEmpty is true and the thumbnail is always the bundled
                // icon drawable.
                if (!TextUtils.isEmpty((String) null)) {
                    msg.setThumbImage(BitmapFactory.decodeFile((String) null));
                } else {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R$drawable.icon));
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction string that tags this
                // request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Session scene sends to a chat; the timeline branch differs only in using the
                // timeline scene.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                IWXAPI api = appState.wxApi;
                // On first creation the client is also registered with the app id; later taps
                // reuse the cached client without registering again.
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(context, SysInfo.WEXIN_APP_ID);
                    appState.wxApi = api;
                    api.registerApp(SysInfo.WEXIN_APP_ID);
                }
                // A toast replaces the request when WeChat is not installed; otherwise a waiting
                // toast is shown before sending.
                if (!api.isWXAppInstalled()) {
                    AppUtils.showToastSafe("无法打开微信，请先安装微信。", context);
                } else {
                    AppUtils.showToastSafe("正在为您打开微信，请稍候。", context);
                    api.sendReq(req);
                }
            }
            DebugFlags.enabled = true;
            this.dialog.dismiss();
            // Only the WeChat branches set this flag.
            AppState.shareStarted = true;
        } else if (id == R$id.share_weixin_timeline) {
            Context context = DoubleBallApplication.instance;
            if (!ShareUtils.shareWithFallback(context, title, summary, targetUrl, (String) null)) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = targetUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = summary;
                if (!TextUtils.isEmpty((String) null)) {
                    msg.setThumbImage(BitmapFactory.decodeFile((String) null));
                } else {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R$drawable.icon));
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                IWXAPI api = appState.wxApi;
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(context, SysInfo.WEXIN_APP_ID);
                    appState.wxApi = api;
                    api.registerApp(SysInfo.WEXIN_APP_ID);
                }
                if (!api.isWXAppInstalled()) {
                    AppUtils.showToastSafe("无法打开微信，请先安装微信。", context);
                } else {
                    AppUtils.showToastSafe("正在为您打开微信，请稍候。", context);
                    api.sendReq(req);
                }
            }
            DebugFlags.enabled = true;
            this.dialog.dismiss();
            AppState.shareStarted = true;
        } else if (id == R$id.btn_close) {
            // Close dismisses without setting any flag.
            this.dialog.dismiss();
        }
    }
}
