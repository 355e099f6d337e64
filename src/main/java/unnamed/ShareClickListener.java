/*
 * Routes a tap in a share dialog to the platform matching the clicked view's id and records that
 * platform name on the share content. For QQ, Qzone and Weibo, this listener dismisses the dialog
 * and requests the share reward itself. The two WeChat targets instead pass the dialog on to
 * LotteryDialogs.shareToWeChat. Clicks on any other view do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelmebex.core.R$id;
import com.pelmebex.core.util.SysInfo;

import java.util.HashMap;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareContent shareInfo;
    public final Context context;
    public final Dialog dialog;

    public ShareClickListener(ShareContent shareContent, Context context, CodecHolder codecHolder, Dialog dialog) {
        this.shareInfo = shareContent;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ShareUtils shareUtils = ShareUtils.INSTANCE;
        if (view.getId() == R$id.share_qq) {
            shareInfo.platform = "QQ";
            // Without QQ installed, only a toast appears asking the user to install QQ first. The
            // dialog stays open and no reward is requested.
            if (AppUtils.isQqInstalled(context)) {

                // An empty QQ_APP_ID selects the static shareToQq path. Otherwise the instance
                // method is used, which requires context to be an Activity.
                if (TextUtils.isEmpty(SysInfo.QQ_APP_ID)) {
                    HashMap cache = LotteryCache.entries;
                    ShareUtils.shareToQq(context, shareInfo);
                } else {
                    shareUtils.shareToQQ((Activity) context, shareInfo);
                }
                LotteryDialogs.requestShareReward(shareInfo);
                dialog.dismiss();
            } else {
                AppUtils.showToastSafe("无法打开qq,请先安装qq.", context);
            }
        } else if (view.getId() == R$id.share_qzone) {
            shareInfo.platform = "QQZone";
            shareUtils.shareToQzone(context, shareInfo);
            HashMap cache = LotteryCache.entries;
            dialog.dismiss();
            LotteryDialogs.requestShareReward(shareInfo);
        } else if (view.getId() == R$id.share_weixin) {
            shareInfo.platform = "WeiXin";
            LotteryDialogs.shareToWeChat("weixin", context, shareInfo, dialog);
        } else if (view.getId() == R$id.share_weixin_timeline) {
            shareInfo.platform = "WeiXinTimeLine";
            LotteryDialogs.shareToWeChat("wxtimeline", context, shareInfo, dialog);
        } else if (view.getId() == R$id.share_weibo) {
            shareInfo.platform = "WeiBo";
            ShareUtils.shareToWeibo(shareInfo, dialog, context);
            dialog.dismiss();
            LotteryDialogs.requestShareReward(shareInfo);
        }
    }
}
