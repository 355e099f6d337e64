/*
 * Singleton account service on top of ApiManager: most request methods fill an ApiRequest with a
 * request code, a URL from UrlBuilder, GET params or a POST body, a callback and sometimes a
 * parser, then pass it to makeRequest. The QQ and WeChat logins hand control to SDK listeners,
 * which can come back through loginWithThirdParty. That request uses this object as its callback,
 * and onSuccess and onError unwrap an IndexedItem extra to reach the caller's callback. Login and
 * logout update the stored User, bind or unbind the push token through MasterApi, and then notify
 * the registered ArgEventHandler list.
 */
package com.pelmebex.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONException;

import unnamed.ActionTypeHandler;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.ApiManager;
import unnamed.ArgEventHandler;
import unnamed.CodecHolder;
import unnamed.IndexedItem;
import unnamed.AppLog;
import unnamed.LoginRedirectListener;
import unnamed.LotteryCache;
import unnamed.LotteryDialogs;
import unnamed.MasterApi;
import unnamed.MultiTypeCallback;
import unnamed.MultiTypeHandler2;
import unnamed.NicknameEditClickListener;
import unnamed.PrefKey;
import unnamed.ProvinceTagRegistry;
import unnamed.QqLoginListener;
import unnamed.ApiRequest;
import unnamed.RequestCallback;
import unnamed.TypedCallback;
import unnamed.UrlBuilder;
import unnamed.WeixinAuthListener;

public class UserManager extends ApiManager implements RequestCallback {
    /**
     * Request code for the third-party login; onSuccess uses it to recognise that response.
     */
    private static final int USER_LOGIN_CNT = 1002;
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * access point.
     */
    private static UserManager sInstance = new UserManager();
    /**
     * Shared by every event dispatch; registerActionListener keeps duplicates out.
     */
    private ArrayList<ArgEventHandler> mActionListener = new ArrayList(10);

    private UserManager() {
    }

    public static UserManager getInstance() {
        return sInstance;
    }

    /**
     * Static entry point to the private third-party login, for callers outside this class.
     */
    public static void loginWithThirdParty(UserManager loginManager, String token, String openId,
                                           String userIcon, String nickName, Object userParam) {
        loginManager.doLoginWithThirdParty(token,
                openId,
                userIcon,
                nickName,
                userParam);
    }

    public static boolean ensureNicknameValid(String nn, Context context) {
        int n;
        // Length is counted in UTF-16 chars: "abc" passes, while null, "" or a 9-char name fail
        // and show the toast.
        boolean bl = nn != null && (n = nn.length()) >= 1 && n <= 8;
        if (!bl) {
            AppUtils.showToastFromResource(context, R.string.nickname_invalid);
        }
        return bl;
    }

    public static boolean ensurePasswordValid(String password, Context context) {
        int n;
        // Accepts 6 to 16 chars inclusive; a 5-char or 17-char password fails.
        boolean bl = null != password && (n = password.length()) >= 6 && n <= 16;
        if (!bl) {
            AppUtils.showToastFromResource(context, R.string.password_invalid);
        }
        return bl;
    }

    public static boolean ensurePhoneValid(String phone, Context context) {
        boolean bl = AppUtils.isPhoneNumber(phone);
        if (!bl) {
            AppUtils.showToastFromResource(context, R.string.phone_invalid);
        }
        return bl;
    }

    public void asyncBindPhone(int what, String phoneNum, String sms_id, String verifyCode, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = true;
        String[] crumbs = new String[]{"v7/user/bindphone"};
        params.url = UrlBuilder.build(crumbs);
        HashMap paramsMap = AppUtils.mapOf("phone", phoneNum, "sms_id", sms_id, "code", verifyCode);
        // Form-encoded body; String.getBytes uses the platform default charset.
        params.body = AppUtils.toUrlEncodedString(paramsMap).getBytes();
        params.callback = callback;
        this.makeRequest(params);
    }

    public void asyncLoadAccountHistory(int what, RequestCallback callback, String type, int page) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        // Sent as query params; the type argument becomes a second path segment.
        params.params = AppUtils.mapOf("page", String.valueOf(page), "jinbi", "1");
        String[] crumbs = new String[]{"v6/user/accounthistory", type};
        params.url = UrlBuilder.build(crumbs);
        params.callback = callback;
        params.parser = new MultiTypeHandler2((byte) 23);
        this.makeRequest(params);
    }

    public void asyncLoadUserAccount(int what, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        String[] crumbs = new String[]{"v6/user/account"};
        params.url = UrlBuilder.build(crumbs);
        // Auth type 1 with the current User as read at call time; a later login doesn't change
        // this request.
        params.authType = 1;
        params.user = User.getCurrentUser();
        params.callback = callback;
        params.parser = new TypedCallback((byte) 23);
        this.makeRequest(params);
    }

    public void asyncLoadUserAccountPredcition(int what, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        String[] crumbs = new String[]{"v7/user/account"};
        params.url = UrlBuilder.build(crumbs);
        params.authType = 1;
        params.user = User.getCurrentUser();
        params.callback = callback;
        params.parser = new MultiTypeCallback((byte) 23);

        makeRequest(params);
    }

    public void asyncLoadUserInfo(int what, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = false;
        String[] crumbs = new String[]{"v7/user/myinfo"};
        params.url = UrlBuilder.build(crumbs);
        params.callback = callback;
        params.parser = new ActionTypeHandler((byte) 23);

        makeRequest(params);
    }

    public QqLoginListener asyncLoginWithQQ(int errorCode, RequestCallback callback, Context context) {

        // Pairs errorCode with the callback; onSuccess and onError later report item.index, so
        // errorCode acts as the caller's request code.
        IndexedItem loginParams = new IndexedItem(errorCode, callback);

        // Reads QQ_APP_ID from manifest meta-data, with an empty fallback.
        String appId = AppUtils.getMetaDataString(context, "QQ_APP_ID", "");
        Tencent tencent = Tencent.createInstance(appId, context);
        QqLoginListener listener = new QqLoginListener(this);
        listener.errorCode = errorCode;
        listener.callback = callback;
        listener.loginParams = loginParams;
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        tencent.login((Activity) context, "all", listener);

        return listener;
    }

    /**
     * Only one WeChat auth can be pending. Each call replaces the static
     * LotteryCache.wxRespListener.
     */
    public void asyncLoginWithWexin(int errorCode, RequestCallback callback, Context context) {

        String appId = AppUtils.getMetaDataString(context, "WEIXIN_APP_ID", "");

        IndexedItem loginParams = new IndexedItem(errorCode, callback);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // The app id must be registered with the WeChat API before sendReq.
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The auth result comes back through this static field, so it is set before sendReq.
        LotteryCache.wxRespListener = new WeixinAuthListener(this, loginParams, callback, errorCode);
        api.sendReq(req);
    }

    public void asyncRequestUserAttendStatusNew(int what, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        String[] crumbs = new String[]{"v8/new_task/attendstatus"};
        params.url = UrlBuilder.build(crumbs);
        params.isPost = false;
        params.callback = callback;
        params.parser = new ActionTypeHandler((byte) 24);

        makeRequest(params);
    }

    public void asyncRequestUserLogout(int what, RequestCallback callback, Context context) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        String[] crumbs = new String[]{"v6/user/logout"};
        params.url = UrlBuilder.build(crumbs);
        // The Context travels with the request as its extra.
        params.extra = context;
        params.isPost = true;
        params.parser = new ActionTypeHandler((byte) 21);
        params.callback = callback;

        makeRequest(params);
    }

    public void asyncUpdateStationInfo(int what, HashMap<String, String> updateData, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = true;
        String[] crumbs = new String[]{"v6/lotteryshop/modifylotteryshopmessage"};
        params.url = UrlBuilder.build(crumbs);
        Gson converter = new Gson();
        // JSON body built by Gson, unlike the form-encoded bodies elsewhere.
        params.body = converter.toJson(updateData).getBytes();
        params.callback = callback;

        makeRequest(params);
    }

    public void asyncUpdateUserInfo(int what, HashMap<String, String> feilds, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = true;
        String[] crumbs = new String[]{"v6/user/updateinfo"};
        params.url = UrlBuilder.build(crumbs);
        params.body = AppUtils.toUrlEncodedString(feilds).getBytes();
        params.callback = callback;

        makeRequest(params);
    }

    public void bindUser() {
        String pushToken = AppPrefs.instance.getString(PrefKey.PUSH_TOKEN);
        // Binds only when a user is present, a push token is stored and push is enabled; otherwise
        // it does nothing.
        if (User.getCurrentUser() != null && !TextUtils.isEmpty(pushToken) && SysInfo.isPushEnabled()) {
            // Goes through MasterApi.instance, not this manager.
            ApiManager pushApi = MasterApi.instance;
            String[] bindParams = new String[]{"token", pushToken, "user_id", User.getCurrentUser().id,
                    "app_flag", SysInfo.APP_FLAG};
            MultiTypeCallback bindCallback = new MultiTypeCallback((byte) 24);
            String url = UrlBuilder.build("/push/v1/bind/user");
            HashMap paramsMap = AppUtils.mapOf(bindParams);
            ApiRequest params = new ApiRequest();
            // Request code 0 with its own MultiTypeCallback, so no caller is notified of the
            // result.
            params.requestCode = 0;
            params.url = url;
            params.isPost = true;
            params.body = AppUtils.toUrlEncodedString(paramsMap).getBytes();
            params.callback = bindCallback;
            pushApi.makeRequest(params);
        }

    }

    public void doCheckPhoneRegistered(int what, String phoneNum, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        String[] crumbs = new String[]{"v6/user/phoneisregistered"};
        params.url = UrlBuilder.build(crumbs);
        HashMap loginParams = AppUtils.mapOf("phone", phoneNum);
        params.params = loginParams;
        params.callback = callback;
        params.parser = new MultiTypeCallback((byte) 25);

        makeRequest(params);
    }

    public void doLoginWithUsername(int what, String phoneNum, String password, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = true;
        String[] crumbs = new String[]{"v6/user/phonelogin"};
        params.url = UrlBuilder.build(crumbs);
        HashMap loginParams = AppUtils.mapOf("phone", phoneNum, "passwd", password);
        params.body = AppUtils.toUrlEncodedString(loginParams).getBytes();
        params.callback = callback;
        params.parser = new ActionTypeHandler((byte) 23);

        makeRequest(params);
    }

    public void doLoginWithVerificationCode(int what, String phoneNum, String smsId, String name, String verifyCode, String password, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = true;
        String[] crumbs = new String[]{"v6/user/nopasswordreg"};
        params.url = UrlBuilder.build(crumbs);
        HashMap loginParams = AppUtils.mapOf("phone", phoneNum, "sms_id", smsId, "code", verifyCode,
                "channel", password, "user_from", name);
        params.body = AppUtils.toUrlEncodedString(loginParams).getBytes();
        params.callback = callback;
        params.parser = new ActionTypeHandler((byte) 23);

        makeRequest(params);
    }

    private void doLoginWithThirdParty(String token, String openId, String userIcon, String nickName, Object userParam) {
        ApiRequest userRequest = new ApiRequest();
        String[] crumbs = new String[]{"v6/user/login"};
        userRequest.url = UrlBuilder.build(crumbs);
        // Form keys follow parameter order: token is sent as "package", openId as "token",
        // userIcon as "channel" and nickName as "type".
        HashMap httpBody = AppUtils.mapOf("package", token, "token", openId, "channel", userIcon, "type", nickName);
        userRequest.body = AppUtils.toUrlEncodedString(httpBody).getBytes();
        userRequest.requestCode = USER_LOGIN_CNT;
        userRequest.isPost = true;
        // The response comes back to this class, and onSuccess forwards it to the IndexedItem held
        // in extra.
        userRequest.callback = this;
        userRequest.parser = new ActionTypeHandler((byte) 23);
        // onSuccess casts this extra to IndexedItem, so any other type throws there.
        userRequest.extra = userParam;

        makeRequest(userRequest);
    }

    public void doNicknameUsed(int what, String name, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        String[] crumbs = new String[]{"v6/user/nicknamecanuse"};
        params.url = UrlBuilder.build(crumbs);
        params.requestCode = what;
        HashMap nicknameQueryParams = AppUtils.mapOf("name", name);
        params.params = nicknameQueryParams;
        params.callback = callback;
        params.parser = new TypedCallback((byte) 25);

        makeRequest(params);
    }

    public void doResetPassword(int what, String phoneNum, String password, String smsId, String verifyCode, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = true;
        String[] crumbs = new String[]{"v6/user/resetpasswd"};
        params.url = UrlBuilder.build(crumbs);
        HashMap loginParams = AppUtils.mapOf("phone", phoneNum, "passwd", password, "code", verifyCode,
                "sms_id", smsId);
        params.body = AppUtils.toUrlEncodedString(loginParams).getBytes();
        params.callback = callback;

        makeRequest(params);
    }

    public void doUserRegister(int what, RequestCallback callback, String phoneNum, String name, String password, String smsId, String verifyCode) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = true;
        String[] crumbs = new String[]{"v6/user/reg"};
        params.url = UrlBuilder.build(crumbs);
        HashMap userParams = AppUtils.mapOf("phone", phoneNum, "passwd", password, "sms_id", smsId,
                "name", name, "code", verifyCode, "channel", SysInfo.channel);
        params.body = AppUtils.toUrlEncodedString(userParams).getBytes();
        params.callback = callback;
        params.parser = new ActionTypeHandler((byte) 25);

        makeRequest(params);
    }

    /**
     * Returns true only when already logged in, after starting the spec; otherwise the spec is
     * handed to the login screen.
     */
    public boolean ensureLogin(Context context, FragmentSpec spec) {
        boolean logined = false;
        if (User.isCurrentUserLogin()) {
            logined = true;
            HostActivity.startFragmentSpec(context, spec);
        } else {
            LoginActivity.startLoginWithSpec(context, spec);
        }
        return logined;
    }

    public boolean ensureSpeLogin(Context context, Intent intent) {
        boolean result = false;

        if (User.isCurrentUserLogin()) {
            result = true;
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        } else {
            int flag = LoginActivity.DEFAULT_FLAGS;
            // The login dialog gets the original intent through LoginRedirectListener.
            LotteryDialogs.showGotoLoginDialog(context, new LoginRedirectListener(context, intent));
        }
        return result;
    }

    public void exchangeGold(int what, RequestCallback callback, int jinbiNum) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        // The amount goes into the URL query with %d; Locale.CHINA keeps the digits ASCII.
        String[] crumbs = new String[]{String.format(Locale.CHINA, "v6/store/jifen2caibi?amount=%d", jinbiNum)};
        params.url = UrlBuilder.build(crumbs);
        params.isPost = false;
        params.callback = callback;

        makeRequest(params);
    }

    public User getUser() {
        return User.getCurrentUser();
    }

    public void loadUserInfoById(int what, RequestCallback callback, String userId) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        params.isPost = false;
        String[] crumbs = new String[]{"v7/user/userinfo"};
        params.url = UrlBuilder.build(crumbs);
        HashMap httpBody = AppUtils.mapOf("user_id", userId);
        params.params = httpBody;
        params.callback = callback;

        makeRequest(params);
    }

    @Override
    public boolean onError(int requestId, Object error, Object extra) {
        // Only IndexedItem extras are forwarded, as the third-party login sets up; other errors
        // return false here.
        if (extra instanceof IndexedItem) {
            IndexedItem item = (IndexedItem) extra;
            return item.callback.onError(item.index, error, extra);
        } else {
            return false;
        }
    }

    @Override
    public void onSuccess(int requestId, Object result, Object extra) throws UnsupportedEncodingException, InterruptedException, JSONException {
        // Only the third-party login code is handled; responses with other codes are ignored.
        switch (requestId) {
            case USER_LOGIN_CNT:
                IndexedItem item = (IndexedItem) extra;
                User user = (User) result;
                item.callback.onSuccess(item.index, user, null);
                break;
            default:
        }
    }

    public void onUserLogin(User user, Context context) {
        // Order matters: bindUser reads User.getCurrentUser(), so the login must be saved and
        // loaded first.
        User.saveLoginInfo(context, user);
        User.tryLoginUser(context);
        this.bindUser();

        for (ArgEventHandler listener : this.mActionListener) {
            // Event 100 carries the User to every listener.
            listener.dispatch(100, user);
        }
    }

    public void onUserLogout(Context context) {
        // Runs before User.logOut because unBindUser needs the current user's id.
        this.unBindUser();
        User.logOut(context);
        ProvinceTagRegistry.removeProvinceTag();
        // commit writes the preference change synchronously.
        AppPrefs.instance.editor.remove("key_master_tag_name").commit();
        AppLog.debug("push", "remove a tag , name is g_master");

        for (ArgEventHandler action : this.mActionListener) {
            // Event 101 is sent with no arguments.
            action.dispatch(101);
        }
    }

    public void publishAction(int event, Object... args) {
        for (ArgEventHandler action : this.mActionListener) {
            action.dispatch(event, args);
        }
    }

    /**
     * Returns false if an equal listener is already registered, leaving the list unchanged.
     */
    public boolean registerActionListener(ArgEventHandler action) {
        if (!this.mActionListener.contains(action)) {
            this.mActionListener.add(action);
            return true;
        } else {
            return false;
        }
    }

    public boolean removeActionListener(ArgEventHandler action) {
        return this.mActionListener.remove(action);
    }

    public void requestSign(int what, RequestCallback callback, String sign) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        String[] crumbs = new String[]{"v8/new_task/dotask"};
        params.url = UrlBuilder.build(crumbs);
        params.isPost = true;
        HashMap signParams = AppUtils.mapOf("task_type", sign);
        params.body = AppUtils.toUrlEncodedString(signParams).getBytes();
        params.callback = callback;
        params.parser = new TypedCallback((byte) 24);

        makeRequest(params);
    }

    public void showChangeNikeNameDialog(final Context context) {
        if (User.isCurrentUserLogin()) {
            // The dialog opens only for a logged-in user whose state is 2 and whose name is
            // non-empty; other logged-in users see nothing.
            if (User.getCurrentUser().state == 2) {
                if (!TextUtils.isEmpty(User.getCurrentUser().name)) {
                    final Dialog mDialog = new Dialog(context);
                    mDialog.setContentView(R.layout.change_nike_name_dialog);
                    mDialog.setCanceledOnTouchOutside(false);
                    // The dialog can't be closed by back or an outside touch, so only the btn_ok
                    // listener acts on it.
                    mDialog.setCancelable(false);
                    TextDeleteView nickName = mDialog.findViewById(R.id.nikeName);
                    nickName.setText(User.getCurrentUser().name);
                    nickName.editText.setFocusable(true);
                    nickName.editText.setFocusableInTouchMode(true);
                    nickName.editText.requestFocus();
                    nickName.editText.setSelection(nickName.editText.getText().length());
                    mDialog.findViewById(R.id.btn_ok).setOnClickListener(new NicknameEditClickListener(nickName,
                            context,
                            mDialog));
                    // A new Dialog isn't showing yet, so this really tests whether the Activity is
                    // finishing; the context must be an Activity.
                    if (!mDialog.isShowing() && !((Activity) context).isFinishing()) {
                        mDialog.show();
                    } else {
                        mDialog.dismiss();
                    }
                }
            }
        } else {    // 跳转到登录界面
            LoginActivity.startLoginWithSpec(context, null);
        }
    }

    public void unBindUser() {
        boolean isEnable = SysInfo.isPushEnabled();
        if (isEnable) {
            String pushToken = AppPrefs.instance.getString(PrefKey.PUSH_TOKEN);
            // Needs push enabled, a stored token and a current user with a non-empty id.
            if (!TextUtils.isEmpty(pushToken) && null != User.getCurrentUser() && !TextUtils.isEmpty(User.getCurrentUser().id)) {
                ApiManager pushApi = MasterApi.instance;
                String[] unbindParams = new String[]{"token", pushToken, "user_id", User.getCurrentUser().id,
                        "app_flag", SysInfo.APP_FLAG};
                MultiTypeHandler2 unbindCallback = new MultiTypeHandler2((byte) 24);
                String url = UrlBuilder.build("/push/v1/unbind/user");
                HashMap paramsMap = AppUtils.mapOf(unbindParams);
                ApiRequest params = new ApiRequest();
                params.requestCode = 0;
                params.url = url;
                params.isPost = true;
                params.body = AppUtils.toUrlEncodedString(paramsMap).getBytes();
                params.callback = unbindCallback;
                pushApi.makeRequest(params);
            }
        }

    }

    public void updateUserInfo(Context context) {
        // Reloads the profile with request code 1, passing this manager and the context to a
        // CodecHolder callback.
        this.asyncLoadUserInfo(1, new CodecHolder(this, context, (byte) 12, false));
    }

    public void requestSign(int what, RequestCallback callback) {
        ApiRequest params = new ApiRequest();
        params.requestCode = what;
        String[] crumbs = new String[]{"v8/new_task/dotask"};
        params.url = UrlBuilder.build(crumbs);
        params.isPost = true;
        // Unlike requestSign(int, RequestCallback, String), which posts a form body, this overload
        // sends the fixed task_type "attend" and red_code as request params.
        params.params = AppUtils.mapOf("task_type", "attend", "red_code", "");
        params.callback = callback;
        params.parser = new ActionTypeHandler((byte) 24);

        makeRequest(params);
    }
}
