/*
 * Stand-in for the QQ open SDK entry point (com.tencent.tauth.Tencent), which no registry serves.
 * A plain sign-in and share stand-in: a login is answered with onComplete carrying an access_token
 * of its own making (made once and kept on the device, so the same on one device), and every share
 * with onComplete; no activity result belongs to QQ. Like the SDK, the answer comes on a later pass
 * of the main loop, after the call has returned.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("tencent_qq_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("access_token_" + appId, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("access_token_" + appId, token).commit();
        }
        try {
            complete(listener, new JSONObject().put("ret", 0).put("access_token", token));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        complete(listener, new JSONObject());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(listener, new JSONObject());
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(listener, new JSONObject());
    }

    /** No request was sent to QQ, so no result is QQ's: always false, the listener is not called. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void complete(final IUiListener listener, final Object response) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(response);
                }
            });
        }
    }
}
