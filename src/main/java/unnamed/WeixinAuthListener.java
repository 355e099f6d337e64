/*
 * Handles a Weixin SDK auth response. On success it logs in through UserManager with the app's
 * package name, the returned auth code and the channel under the "weixin" provider, passing on the
 * login callback. On any other error code it reports the stored error code to the error callback.
 */
package unnamed;

import com.pelmebex.core.util.SysInfo;
import com.pelmebex.login.UserManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WeixinAuthListener implements WxRespListener {
    public final UserManager userManager;
    public final IndexedItem loginCallback;
    public final RequestCallback errorCallback;
    public final int errorCode;

    public WeixinAuthListener(final UserManager userManager, final IndexedItem loginCallback, final RequestCallback errorCallback, final int errorCode) {
        this.userManager = userManager;
        this.loginCallback = loginCallback;
        this.errorCallback = errorCallback;
        this.errorCode = errorCode;
    }

    @Override
    public void onResp(final BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            final String packageName = SysInfo.packageName;
            // The response is cast to SendAuth.Resp, so it must come from an auth request.
            final String code = ((SendAuth.Resp) resp).code;
            final String channel = SysInfo.channel;
            UserManager.loginWithThirdParty(userManager, packageName, code, channel, "weixin", loginCallback);
        } else {
            errorCallback.onError(errorCode, "Weixin failed", null);
        }
    }
}
