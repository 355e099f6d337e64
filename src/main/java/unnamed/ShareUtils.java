/*
 * Sends share content either through the system share sheet or to WeChat, QQ, Qzone or Weibo. The
 * static methods build ACTION_SEND intents aimed at the target app after checking that it is
 * installed. Each instance method first calls shareContent or shareWithFallback and goes on to the
 * vendor SDK only when that call returns false, which happens when SysInfo reports a third-party
 * SDK as registered. The WeChat API and Tencent clients are created lazily and cached on the
 * single INSTANCE. QQ and Qzone calls share one result listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.CommonDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 统一分享工具类
 */
public final class ShareUtils {

    // 单例
    public static final ShareUtils INSTANCE = new ShareUtils();

    /**
     * Set by the first getWxApi call and reused by every later WeChat share on this instance.
     */
    public IWXAPI wxApi = null;
    /**
     * Created on first use in shareToQQ or shareToQzone with the application context, then reused.
     */
    public Tencent tencent = null;
    /**
     * Callback passed to every QQ and Qzone SDK call made by this instance.
     */
    public TypedCallback qqListener = new TypedCallback((byte) 21);

    /**
     * Creates and registers the API once with the first caller's context; later calls return the
     * cached object whatever context they pass.
     */
    public final IWXAPI getWxApi(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, SysInfo.WEXIN_APP_ID);
            wxApi.registerApp(SysInfo.WEXIN_APP_ID);
        }
        return wxApi;
    }

    // --- 高层分享接口 ---

    /**
     * 分享 ShareContent
     * @return true 如果已调用系统分享，false 如果第三方 SDK 已注册、需要业务方自行处理
     */
    public static boolean shareContent(Context context, ShareContent content) {
        // Fields go in as title, content, url and image path in that order, so a non-empty image
        // path makes the fallback share only the image.
        return shareWithFallback(context, content.title, content.summary, content.targetUrl, content.imagePath);
    }

    /**
     * 通用分享入口
     * 第三方 SDK 已注册时不做处理；否则使用系统原生分享 (Intent.ACTION_SEND)：
     * 有图片时分享图片，否则分享由标题、内容和链接拼成的文本
     *
     * @return true 如果已调用系统分享，false 如果需要业务方自行处理
     */
    public static boolean shareWithFallback(Context context, String title, String content, String url, String imagePath) {
        // When an SDK is registered, nothing is launched and the caller must do the SDK share
        // itself.
        if (SysInfo.isThirdPartySdkRegistered()) {
            return false;
        }

        // 系统分享
        if (!TextUtils.isEmpty(imagePath)) {
            // An image path takes precedence, so title, content and url are ignored in this case.
            shareImage(context, imagePath);
        } else {
            // Joins the non-empty parts with newlines, and drops content that equals the title.
            // Title "A", content "B" and url "U" give "A\nB\nU". Title "A", content "A" and no url
            // give "A". If all three are empty, an empty text is still shared.
            StringBuilder shareText = new StringBuilder();
            if (!TextUtils.isEmpty(title)) shareText.append(title);
            if (!TextUtils.isEmpty(content) && !content.equals(title)) {
                if (shareText.length() > 0) shareText.append('\n');
                shareText.append(content);
            }
            if (!TextUtils.isEmpty(url)) {
                if (shareText.length() > 0) shareText.append('\n');
                shareText.append(url);
            }
            shareText(context, shareText.toString());
        }
        return true;
    }


    // --- 底层通用方法 ---

    /**
     * 分享纯文本
     */
    public static void shareText(Context context, String text) {
        // Opens a chooser with a fixed subject line.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * 分享图片
     */
    public static void shareImage(Context context, String imagePath) {
        Uri imageUri;
        // From API 24 the file is exposed through FileProvider under the authority
        // "<package>.provider", which must be declared with a path covering the file. Older
        // versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getPackageName() + ".provider",
                    new File(imagePath));
        } else {
            imageUri = Uri.fromFile(new File(imagePath));
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * Sends directly to the given activity class inside the WeChat package, with no chooser. Type
     * 0 sends title and url as text, type 1 sends an image, and any other type adds only the
     * subject.
     */
    public static void shareToWeChatTarget(Context context, String className, ShareContent shareContent, int type) {
        String thumb = shareContent.imagePath;
        String shareTitle = shareContent.title;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if (type == 0) {
            String shareDescription = shareContent.targetUrl;
            shareIntent.setType("text/plain");
            // Text is the title, two spaces, then the url: title "T" and url "U" give "T  U". The
            // same text goes into both extras.
            shareIntent.putExtra("Kdescription", shareTitle + "  " + shareDescription);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + "  " + shareDescription);
        } else if (type == 1) {
            shareIntent.setType("image/*");
            Uri imageUri = null;
            // With no image path, the app icon is inserted into MediaStore and its returned Uri is
            // shared. If that insert returns nothing, the stream extra is null.
            if (TextUtils.isEmpty(thumb)) {
                Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.icon)).getBitmap();
                String imagePath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
                if (!TextUtils.isEmpty(imagePath)) imageUri = Uri.parse(imagePath);
            } else {
                imageUri = ImageSourceFactory.getUri(DoubleBallApplication.instance, thumb);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra("Kdescription", "旺彩图片分享");
        }

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String packageName = "com.tencent.mm";
        if (!TextUtils.isEmpty(packageName)) {
            // An explicit component makes startActivity throw ActivityNotFoundException when no
            // such activity exists, and that exception reaches the caller.
            shareIntent.setComponent(new ComponentName(packageName, className));
            context.startActivity(shareIntent);
        } else {
            context.startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
    }


    /**
     * Checks for QQ by scanning installed package names case-insensitively. If the scan throws, a
     * dialog shows the stack trace, QQ counts as not installed, and the method only shows a toast
     * and returns.
     */
    public static void shareToQq(Context context, ShareContent shareContent) {
        String thumb = shareContent.imagePath;
        boolean isInstallQQ = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    if (packageInfos.get(i).packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                        isInstallQQ = true;
                        break;
                    }
                }
            }
        } catch (Exception mussage) {
            // Turns the exception's stack trace into a string so the dialog can display it.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            String stackTrace;
            try {
                mussage.printStackTrace(pw);
                stackTrace = sw.toString();
            } finally {
                pw.close();
            }
            CommonDialog.showDialog(context, "出错了", stackTrace, "知道了", true, null);
        }

        if (!isInstallQQ) {
            AppUtils.showToastSafe(ResourceUtils.getString(R.string.no_open_qq), context);
            return;
        }

        try {
            // Sends text when there is no image path, otherwise an image Uri. Either way the
            // intent goes straight to QQ's JumpActivity, and any failure becomes a toast.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            if (TextUtils.isEmpty(thumb)) {
                shareIntent.setType("text/plain"); // 纯文本
                // Summary and link are joined with no separator. Example: app name "X", title "T",
                // summary "D" and link "U" give "#旺彩X#T  DU".
                String shareUrl = "#旺彩" + context.getString(R.string.app_name) + "#" + shareContent.title + "  " + shareContent.summary + shareContent.targetUrl;
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            } else {
                //由文件得到uri
                shareIntent.setType("image/*");
                Uri imageUri = ImageSourceFactory.getUri(DoubleBallApplication.instance, thumb);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }

            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            context.startActivity(shareIntent);
        } catch (Exception e) {
            AppUtils.showToastSafe("对不起,无法用qq分享.", context);
        }
    }

    /**
     * getPackageInfo throws when Weibo is missing, and that exception is what marks it as not
     * installed.
     */
    public static void shareToWeibo(ShareContent shareContent, Dialog shareDialog, Context context) {
        String thumb = shareContent.imagePath;
        boolean isInstallSina;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo("com.sina.weibo", PackageManager.GET_ACTIVITIES);
            isInstallSina = true;
        } catch (Exception e) {
            isInstallSina = false;
        }
        if (!isInstallSina) {
            AppUtils.showToastSafe("无法打开微博,请先安装微博.", context);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (TextUtils.isEmpty(thumb)) {
                intent.setType("text/plain");
                String shareUrl = "#旺彩" + context.getString(R.string.app_name) + "#" + shareContent.title + "  " + shareContent.summary + shareContent.targetUrl;
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            } else {
                intent.setType("image/*");
                Uri imageUri = ImageSourceFactory.getUri(DoubleBallApplication.instance, thumb);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.sina.weibo");
            context.startActivity(intent);
            // The dialog is dismissed only after startActivity returns; if it throws, the dialog
            // stays open and a toast is shown.
            shareDialog.dismiss();
        } catch (Exception e) {
            AppUtils.showToastSafe("对不起,无法用微博分享.", context);
        }
    }

    /**
     * Runs the SDK share only when the fallback check returned false. Without an image it sends
     * title, summary, link and a remote icon url built from SysInfo.packageName; with an image it
     * sends the local path.
     */
    public final void shareToQQ(Activity context, ShareContent shareContent) {
        String thumb = shareContent.imagePath;
        if (shareContent(context, shareContent)) return;

        Bundle params = new Bundle();
        if (TextUtils.isEmpty(thumb)) {
            params.putInt("req_type", 1);
            params.putString("title", shareContent.title);
            params.putString("summary", shareContent.summary);
            params.putString("targetUrl", shareContent.targetUrl);
            String shareImageUrl = "https://assets.example/app-icon/" + SysInfo.packageName + ".png";
            params.putString("imageUrl", shareImageUrl);
        } else {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", thumb);
        }

        try {
            // Errors from creating the client or from the share call are reported as a toast
            // instead of propagating.
            if (tencent == null) {
                tencent = Tencent.createInstance(SysInfo.QQ_APP_ID, context.getApplicationContext());
            }
            tencent.shareToQQ(context, params, qqListener);
        } catch (Exception e) {
            AppUtils.showToastSafe("Share Error!", context);
        }
    }

    /**
     * Builds the message from the image path. No path gives a webpage message for targetUrl. A
     * path ending in "gif" or "GIF" gives an emoji message from the file's bytes; other casings
     * such as "Gif" do not match. Any other path gives an image message from a decoded bitmap.
     */
    public final void shareToWeChat(Context context, ShareContent shareContent, String type) {
        if (shareContent(context, shareContent)) return;

        WXMediaMessage msg = null;
        String thumb = shareContent.imagePath;

        if (TextUtils.isEmpty(thumb)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareContent.targetUrl;
            msg = new WXMediaMessage(webpage);
        } else {
            if (thumb.endsWith("GIF") || thumb.endsWith("gif")) {
                WXEmojiObject emojiObject = new WXEmojiObject();
                byte[] bytes = ImageSourceFactory.readBytes(DoubleBallApplication.instance, thumb);
                emojiObject.emojiData = bytes;
                msg = new WXMediaMessage(emojiObject);
            } else {
                Bitmap bmp = ImageSourceFactory.getBitmap(DoubleBallApplication.instance, thumb);
                WXImageObject imageObject = new WXImageObject(bmp);
                msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
            }
        }

        msg.title = shareContent.title;
        msg.description = shareContent.summary;

        // Only GIF shares and text shares get a thumbnail: a GIF gets its decoded bitmap and a
        // text share gets the app icon. Still-image shares get none.
        if (!TextUtils.isEmpty(thumb)) {
            if (thumb.endsWith("GIF") || thumb.endsWith("gif")) {
                Bitmap bitmap = ImageSourceFactory.getBitmap(DoubleBallApplication.instance, thumb);
                msg.setThumbImage(bitmap);
            }
        } else {
            Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
            msg.setThumbImage(thumbBmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction starts as a timestamp; for image shares it later gains an "emotion" or
        // "image" suffix.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only "wxtimeline" selects the timeline; any other value, including null, sends to a chat
        // session.
        if ("wxtimeline".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        IWXAPI wxApi = getWxApi(context);

        // When WeChat is missing, only a toast is shown and the request is never sent.
        if (!wxApi.isWXAppInstalled()) {
            AppUtils.showToastSafe("无法打开微信，请先安装微信。", context);
        } else {
            AppUtils.showToastSafe("正在为您打开微信，请稍候。", context);

            if (!TextUtils.isEmpty(thumb) && (thumb.endsWith("GIF") || thumb.endsWith("gif"))) {
                req.transaction = System.currentTimeMillis() + "emotion";
            } else if (!TextUtils.isEmpty(thumb)) {
                req.transaction = System.currentTimeMillis() + "image";
            }
            wxApi.sendReq(req);
        }
    }

    /**
     * The context must be an Activity, because both SDK calls cast it. The text path uses
     * shareToQzone with an icon url built from context.getPackageName(), and the image path uses
     * publishToQzone with the local path.
     */
    public final void shareToQzone(Context context, ShareContent shareContent) {
        String thumb = shareContent.imagePath;
        TypedCallback iUiListener = qqListener;
        if (shareContent(context, shareContent)) return;

        boolean isInstallQQ = AppUtils.isQqInstalled(context);
        if (isInstallQQ) {
            Bundle params = new Bundle();
            ArrayList<String> imgList = new ArrayList<String>();
            if (TextUtils.isEmpty(thumb)) {
                params.putInt("req_type", 1);
                params.putString("title", shareContent.title);
                params.putString("summary", shareContent.summary);
                params.putString("targetUrl", shareContent.targetUrl);
                String shareImageUrl = "https://assets.example/app-icon/" + context.getPackageName() + ".png";
                imgList.add(shareImageUrl);
                params.putStringArrayList("imageUrl", imgList);
                if (tencent == null) {
                    tencent = Tencent.createInstance(SysInfo.QQ_APP_ID, context.getApplicationContext());
                }
                tencent.shareToQzone((Activity) context, params, iUiListener);
            } else {
                params.putInt("req_type", 3);
                //图片不为空
                imgList.add(thumb);
                params.putStringArrayList("imageUrl", imgList);
                if (tencent == null) {
                    tencent = Tencent.createInstance(SysInfo.QQ_APP_ID, context.getApplicationContext());
                }
                tencent.publishToQzone((Activity) context, params, iUiListener);

            }
            // This toast appears after the SDK call has returned, not before it.
            AppUtils.showToastSafe("正在为您打开QQ，请稍候。", context);
        } else {
            AppUtils.showToastSafe("无法打开qq,请先安装qq.", context);
        }
    }

    public final void shareTextToWeChat(Context context, String text) {
        // The text goes in as the title with every other field empty, so the fallback shares
        // exactly this text.
        if (shareWithFallback(context, text, "", "", "")) return;

        IWXAPI wxApi = getWxApi(context);
        boolean isInstallWx = wxApi.isWXAppInstalled();
        // When WeChat is not installed, the method returns without any message.
        if (isInstallWx) {
            // 初始化一个WXTextObject对象
            WXTextObject textObj = new WXTextObject();
            String shareInfo = text;
            textObj.text = shareInfo;

            // 用WXTextObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = "选号分享";

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Text shares always go to a chat session, never to the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }
    }
}
