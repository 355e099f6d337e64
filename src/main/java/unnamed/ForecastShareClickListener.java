/*
 * On click, copies the forecast's share title, description, link and image into an ObjectHolder.
 * It then shows a share dialog anchored at the bottom of the screen. The share targets and the
 * close button all go to one ForecastShareTargetClickListener, which receives the holder, the
 * activity and the dialog. Before showing, it installs a new handler in
 * LotteryCache.wxRespListener and sets dismiss and cancel listeners on the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelmebex.common.model.CurrentForecastBean;
import com.pelmebex.core.R;

public final class ForecastShareClickListener implements View.OnClickListener {

    public final CurrentForecastBean shareInfo;
    public final PredictionInfoFragment host;

    public ForecastShareClickListener(PredictionInfoFragment fragment, CurrentForecastBean currentForecastBean) {
        host = fragment;
        shareInfo = currentForecastBean;
    }

    @Override
    public void onClick(View v) {

        Activity activity = host.getActivity();
        CurrentForecastBean.ExtraInfo extraInfo = shareInfo.extra;
        String title = extraInfo.title;
        String content = extraInfo.description;
        String jumpUrl = extraInfo.url;
        String image = extraInfo.image;
        ObjectHolder shareHolder = new ObjectHolder((byte)7);
        shareHolder.extra = title;
        shareHolder.primary = content;
        shareHolder.secondary = jumpUrl;
        shareHolder.tertiary = image;
        
        // Stop before any dialog is built when the activity is finishing, since a window shown for
        // a finishing activity can fail.
        if(activity.isFinishing()) {
            return;
        }

        Dialog mDialog = new Dialog(activity, R.style.common_dialog);
        mDialog.setContentView(R.layout.dialog_share3);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.share_dialog_anim);
        // Zero decor padding together with MATCH_PARENT width lets the dialog span the full screen
        // width.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Replaced on every click, before the dialog is shown.
        LotteryCache.wxRespListener = new MultiTypeHandler2((byte) 10);
        ForecastShareTargetClickListener listener = new ForecastShareTargetClickListener(shareHolder, activity, mDialog);
        mDialog.setOnDismissListener(new ShareDialogDismissListener((byte) 0));
        mDialog.setOnCancelListener(new ShareDialogCancelListener((byte) 0));

        // Five share buttons and the close button under the dialog's root view share one listener.
        AppUtils.setClickListeners(mDialog.findViewById(R.id.root),
                listener,
                R.id.share_qq,
                R.id.share_qzone,
                R.id.share_weixin,
                R.id.share_weixin_timeline,
                R.id.share_weibo,
                R.id.btn_close);
        AppUtils.setTextView(mDialog.findViewById(R.id.title),"分享");
        mDialog.show();
    }
}
