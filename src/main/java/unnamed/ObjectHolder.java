package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmebex.login.UserManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;

/**
 * One class plays several roles, picked by kind; owner and the four slots hold what each role
 * needs. Kind 0 binds the views of the buy-code page, kind 7 carries a share (extra the title,
 * primary the summary, secondary the target URL, tertiary the image URL). As a request callback,
 * kind 3 sends the SMS code once the server time is known, kind 4 hands a checked code back to the
 * screen that asked for it, and kind 5 ends the phone binding.
 */
public final class ObjectHolder implements RequestCallback {
    public final byte kind;
    public final Object owner;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;

    public ObjectHolder(byte kind) {
        this.kind = kind;
        this.owner = null;
    }

    public ObjectHolder(ScrollView root, LinearLayout codeContainer, ImageView codeImage, TextView goPay, TextView title) {
        this.kind = 0;
        this.owner = root;
        this.primary = codeContainer;
        this.secondary = codeImage;
        this.tertiary = goPay;
        this.extra = title;
    }

    /** Kind 3: (api, phone, business id, callback); kind 4: (fragment, SMS id, code, activity). */
    public ObjectHolder(Object owner, Object primary, Object secondary, Object tertiary, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /** Kind 5: the phone binding of the SMS screen. */
    public ObjectHolder(SmsVerificationFragment fragment, Activity activity, String code, String smsId) {
        this.kind = 5;
        this.owner = fragment;
        this.primary = activity;
        this.secondary = code;
        this.tertiary = smsId;
    }

    /**
     * The request fields with the server time and a lower-case md5 of "key=value&..." followed by
     * the time under secret_key, as the app signs its other timed posts.
     */
    public static byte[] signedBody(String timestamp, String... pairs) {
        HashMap params = AppUtils.mapOf(pairs);
        StringBuilder signed = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            signed.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(pairs[i + 1]);
        }
        params.put("timestamp", timestamp);
        params.put("secret_key", AppUtils.md5(signed.append(timestamp).toString()).toLowerCase());
        return AppUtils.toUrlEncodedString(params).getBytes();
    }

    @Override
    public void onSuccess(int requestCode, Object result, Object extras) throws UnsupportedEncodingException, InterruptedException, JSONException {
        switch (kind) {
            case 3: {
                // result is the server time; the reply of the send carries the new SMS id.
                ApiRequest request = new ApiRequest();
                request.requestCode = requestCode;
                request.url = UrlBuilder.build(new String[]{"v2/verify/sendsms"});
                request.isPost = true;
                request.body = signedBody((String) result, "phone", (String) primary, "buzi_id", (String) secondary);
                request.parser = new MultiTypeHandler2((byte) 16);
                request.callback = (RequestCallback) tertiary;
                request.cacheable = false;
                ((ApiManager) owner).makeRequest(request);
                return;
            }
            case 4: {
                SmsVerificationFragment fragment = (SmsVerificationFragment) owner;
                Activity activity = (Activity) tertiary;
                fragment.dismissLoading();
                if (activity == null) {
                    return;
                }
                // A screen waiting on the SMS screen binds the phone itself; any other caller
                // gets the phone, SMS id and code as the activity result.
                if (fragment.pendingListener != null) {
                    fragment.pendingListener.dispatch(104, fragment.phone, primary, secondary);
                } else {
                    Intent data = new Intent();
                    data.putExtra("phone", fragment.phone);
                    data.putExtra("smsId", (String) primary);
                    data.putExtra("smsCode", (String) secondary);
                    activity.setResult(Activity.RESULT_OK, data);
                }
                activity.finish();
                return;
            }
            default: {
                Activity activity = (Activity) primary;
                AppUtils.showToastSafe("手机号绑定成功", activity);
                UserManager.getInstance().updateUserInfo(activity);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    @Override
    public boolean onError(int requestCode, Object result, Object extras) {
        switch (kind) {
            case 3:
                return ((RequestCallback) tertiary).onError(requestCode, result, extras);
            default: {
                SmsVerificationFragment fragment = (SmsVerificationFragment) owner;
                fragment.dismissLoading();
                return fragment.onError(requestCode, result, extras);
            }
        }
    }
}
