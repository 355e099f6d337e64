/*
 * Handles taps on the share dialog's four targets, all working on the bitmap given at
 * construction: save to the gallery, send through the WeChat open SDK, share to QQ, or use the
 * system share. Every handled branch dismisses the dialog after its work, even when saving or
 * sharing does not succeed. A tap on any other view does nothing and leaves the dialog open.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R$id;
import com.pelmebex.core.util.SysInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 分享对话框点击监听
 */
public final class ImageShareClickListener implements View.OnClickListener {

    public final FragmentActivity activity;
    public final Bitmap bitmap;
    public final Dialog dialog;

    public ImageShareClickListener(FragmentActivity activity, Bitmap bitmap, Dialog dialog) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        FragmentActivity act = activity;
        Bitmap bmp = bitmap;
        Dialog dlg = dialog;
        int id = v.getId();
        if (id == R$id.ivDownload) {
            // The file name is the current time in milliseconds plus .jpg, for example
            // 123456789.jpg. The success toast appears only when saveImageToGallery returns true.
            if (BitmapUtils.saveImageToGallery(act, bmp, System.currentTimeMillis() + ".jpg")) {
                AppUtils.showToastSafe("保存图片成功", act);
            }

            dlg.dismiss();
        } else if (v.getId() == R$id.ivWeChatShare) {
            ShareUtils shareUtils = ShareUtils.INSTANCE;
            // When SysInfo reports the third-party SDK as unregistered, the bitmap is encoded to a
            // path and sent through ShareUtils.shareImage instead of the SDK.
            if (!SysInfo.isThirdPartySdkRegistered()) {
                ShareUtils.shareImage(act, ImageSourceFactory.encodeBitmap(act, bmp));
            } else {
                WXMediaMessage message = new WXMediaMessage();
                message.mediaObject = new WXImageObject(bmp);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request with its send time in milliseconds, as text.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = message;
                req.scene = 0;
                IWXAPI wxApi = shareUtils.getWxApi(act);
                // Without the app installed, only a toast is shown and no request is sent.
                if (!wxApi.isWXAppInstalled()) {
                    AppUtils.showToastSafe("无法打开微信，请先安装微信。", act);
                } else {
                    AppUtils.showToastSafe("正在为您打开微信，请稍候。", act);
                    wxApi.sendReq(req);
                }
            }
            dlg.dismiss();
        } else if (v.getId() == R$id.ivQQShare) {
            String imagePath = ImageSourceFactory.encodeBitmap(act, bmp);
            ShareContent content = new ShareContent();
            // Only imagePath and platform carry data; the text and URL fields stay empty strings.
            content.title = "";
            content.summary = "";
            content.targetUrl = "";
            content.imageUrl = "";
            content.imagePath = imagePath;
            content.platform = "QQ";
            ShareUtils.INSTANCE.shareToQQ(act, content);
            dlg.dismiss();
        } else if (v.getId() == R$id.ivSystemShare) {
            String imagePath = ImageSourceFactory.encodeBitmap(act, bmp);
            ShareUtils.shareImage(act, imagePath);
            dlg.dismiss();
        }
    }
}
