/*
 * Entry activity for the WeChat OpenSDK. Each incoming intent, whether it starts the activity or
 * reaches an instance that is already running, goes to the SDK's handleIntent with this activity
 * as the handler. The SDK then calls back onReq or onResp. Responses go to a one-shot listener
 * held in LotteryCache, and the activity closes afterwards.
 */
package com.pelmebex.share.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.WxRespListener;
import unnamed.ShareUtils;
import unnamed.LotteryCache;
import unnamed.AppLog;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onReq(BaseReq baseReq) {
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppLog.log("wexin", "WXEntryActivity onCreate");
        ShareUtils.INSTANCE.getWxApi(this).handleIntent(getIntent(), this);
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        AppLog.log("wexin", "WXEntryActivity onNewIntent");
        ShareUtils.INSTANCE.getWxApi(this).handleIntent(intent, this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onResp(BaseResp baseResp) {
        WxRespListener wxRespListener = LotteryCache.wxRespListener;
        AppLog.log("wexin", "WXEntryActivity onResp " + baseResp + ", with custom listener " + wxRespListener);
        if (wxRespListener == null) {
            finish();
            return;
        }
        // Exceptions from the listener are caught and printed, so the activity still finishes.
        try {
            wxRespListener.onResp(baseResp);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        finish();
        // Clearing the listener after one use means each registered listener receives at most one
        // response.
        LotteryCache.wxRespListener = null;
    }

    @Override // android.app.Activity
    public final void onResume() {
        AppLog.log("wexin", "WXEntryActivity onResume");
        super.onResume();
    }
}
