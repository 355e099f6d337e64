/*
 * Stand-in for the QQ open SDK entry point (com.tencent.tauth.Tencent), which no registry serves.
 * QQ is not on this machine: sign-in and every share report to the listener that QQ is not there,
 * and no activity result belongs to QQ. Like the SDK, the answer comes on a later pass of the main
 * loop, after the call has returned.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    /** Error code reported when QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return notThere(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notThere(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notThere(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        notThere(listener);
    }

    /** No request was sent to QQ, so no result is QQ's: always false, the listener is not called. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static int notThere(final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
                }
            });
        }
        return ERROR_QQ_NOT_INSTALLED;
    }
}
