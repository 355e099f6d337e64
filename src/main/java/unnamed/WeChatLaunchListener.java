/*
 * Click handler that opens an app by its hard-coded package name and then closes the given dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

/**
 * 提示打开微信按钮点击事件
 *
 */
public final class WeChatLaunchListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Context context;
    public WeChatLaunchListener(Context context, Dialog dialog) {
        super();
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context context = this.context;
        // A failed launch is printed and reported by a toast instead of being thrown, and the
        // dialog is dismissed after the try in either case.
        try {
            String packageName = "com.tencent.mm";

            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
            AppUtils.showToastSafe("无法打开微信，请手动打开。", context);
        }
        dialog.dismiss();
    }

}
