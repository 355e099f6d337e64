/*
 * Handles QQ login results from the Tencent SDK. On success, it parses the response as JSON and
 * passes its access_token, with type "qq", the app's package name and channel, and loginParams, to
 * UserManager.loginWithThirdParty. Cancel, SDK errors and unparsable responses go to the optional
 * callback with the stored errorCode.
 */
package unnamed;

import com.pelmebex.core.util.SysInfo;
import com.pelmebex.login.UserManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** 腾讯 QQ 登录回调 */
public final class QqLoginListener implements IUiListener {
  public final UserManager userManager;
  public RequestCallback callback;
  public int errorCode;
  public IndexedItem loginParams;

  public QqLoginListener(UserManager userManager) {
    this.userManager = userManager;
  }

  @Override
  public final void onCancel() {
    RequestCallback callback = this.callback;
    if (callback != null) {
      // Cancel reports no message, unlike parse failures and SDK errors.
      callback.onError(errorCode, null, null);
    }
  }

  @Override
  public final void onComplete(Object response) {
    try {
      // A missing access_token does not throw here; only malformed JSON reaches the catch.
      JSONObject json = new JSONObject(response.toString());
      UserManager.loginWithThirdParty(
        userManager,
        /* package_name = */SysInfo.packageName,
        /* token = */json.optString("access_token"),
        /* channel = */ SysInfo.channel,
        /* type = */"qq",
        /* param = */loginParams
      );
    } catch (JSONException e) {
      RequestCallback callback = this.callback;
      if (callback != null) {
        callback.onError(errorCode, "登录失败", null);
      }

      e.printStackTrace();
    }
  }

  @Override
  public final void onError(UiError e) {
    RequestCallback callback = this.callback;
    if (callback != null) {
      // The UiError object itself is passed in the message position.
      callback.onError(errorCode, e, null);
    }
  }
}
