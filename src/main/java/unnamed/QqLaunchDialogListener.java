/*
 * Dialog button handler with two behaviours chosen by mode, both acting on the stored context.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelmebex.login.LoginActivity;

/**
 * 对话框按钮点击事件：mode 为 0 时点击否定按钮跳转登录页，其他 mode 打开 QQ
 */
public final class QqLaunchDialogListener implements DialogInterface.OnClickListener {

    public final byte mode;

    public final Context context;

    public QqLaunchDialogListener(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        byte mode = this.mode;
        Context context = this.context;
        switch(mode) {
            case 0: {
                // In mode 0 every button dismisses the dialog; only the negative button opens the
                // login screen first.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Intent intent = new Intent();
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    intent.setComponent(new ComponentName(context, LoginActivity.class));
                    context.startActivity(intent);
                }

                dialog.dismiss();
                break;
            }
            default: {
                // Any exception from the launch is printed and reported by a toast instead of
                // being thrown; this branch never dismisses the dialog.
                try {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    context.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    AppUtils.showToastSafe("无法打开QQ，请手动打开。", context);
                }
                break;
            }
        }
    }
}
