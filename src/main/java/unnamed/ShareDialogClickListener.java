/*
 * Click handler for a share dialog's buttons. The clicked view id picks a platform, labels the
 * ShareContent with it and hands the content to ShareUtils. The dialog is dismissed after every
 * click.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog mDialog;
    public final ShareContent mContent;

    public ShareDialogClickListener(ShareContent content, Context context,
            CodecHolder model, Dialog dialog) {
        this.context = context;
        mContent = content;
        mDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ShareUtils instance = ShareUtils.INSTANCE;
        if (view.getId() == R.id.share_qq) {
            mContent.platform = "QQ";
            // QQ has two paths. With no QQ app id configured, the static shareToQq is used;
            // otherwise the instance method is called with the context cast to Activity, so the
            // context must then be an Activity.
            if (TextUtils.isEmpty(SysInfo.QQ_APP_ID)) {
                ShareUtils.shareToQq(context, mContent);
            } else {
                instance.shareToQQ((Activity)context, mContent);
            }
        } else if (view.getId() == R.id.share_qzone) {
            mContent.platform = "QQZone";
            instance.shareToQzone(context, mContent);
        } else if (view.getId() == R.id.share_weixin) {
            mContent.platform = "WeiXin";
            // A new MultiTypeHandler2 of type 21 replaces LotteryCache.wxRespListener before each
            // WeChat share. The two WeChat targets differ only in the scene string passed.
            LotteryCache.wxRespListener = new MultiTypeHandler2((byte) 21);
            instance.shareToWeChat(context, mContent, "weixin");
        } else if (view.getId() == R.id.share_weixin_timeline) {
            mContent.platform = "WeiXinTimeLine";
            LotteryCache.wxRespListener = new MultiTypeHandler2((byte) 21);
            instance.shareToWeChat(context, mContent, "wxtimeline");
        } else if (view.getId() == R.id.share_weibo) {
            mContent.platform = "WeiBo";
            ShareUtils.shareToWeibo(mContent, mDialog, context);
        } else if (view.getId() == R.id.btn_close) {
            mDialog.dismiss();
        }
        // Runs after every click, including ids that match no button.
        mDialog.dismiss();
    }
}
