/*
 * Handles a click that should open another installed app. It closes the dialog first, then asks
 * the package manager for the package's launch intent and starts it from the stored context. When
 * there is no launch intent, or the lookup or start throws, it shows a toast naming the app
 * instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class LaunchAppClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final String appName;
    public final String packageName;

    public LaunchAppClickListener(Dialog customDialog, Context context, String appName, String packageName) {
        this.dialog = customDialog;
        this.context = context;
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dismiss comes before the launch attempt, so the dialog closes whether or not the app
        // opens.
        this.dialog.dismiss();
        Context context = this.context;
        String appName = this.appName;
        String packageName = this.packageName;
        // Shows a hint instead when the target app cannot be started.
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launchable activity.
            if (launchIntent == null) {
                AppUtils.showToastSafe("\u6ca1\u6709\u627e\u5230" + appName
                        + "\uff0c\u8d26\u53f7\u5df2\u590d\u5236\uff0c\u8bf7\u624b\u52a8\u6253\u5f00\u6dfb\u52a0", context);
                return;
            }
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToastSafe("\u65e0\u6cd5\u6253\u5f00" + appName
                    + "\uff0c\u8d26\u53f7\u5df2\u590d\u5236\uff0c\u8bf7\u624b\u52a8\u6253\u5f00\u6dfb\u52a0", context);
        }
    }
}
