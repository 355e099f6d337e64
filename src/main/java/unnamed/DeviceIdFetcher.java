/*
 * Registers the device with a server in two steps that are chained through this object's own
 * request callbacks. A reply to request 900 brings a server timestamp and errno. From these and
 * the local device data the code builds a SHA-256 signature and posts it to the activate endpoint
 * as request 901. A reply to 901 with errno 1 stores the server-issued device id in preferences
 * and SysInfo. If a push token exists and push is enabled, it then binds that id to the push host.
 * The static ready flag is set again on error and on each normal return from onSuccess.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.util.SysInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONObject;

public final class DeviceIdFetcher implements RequestCallback {

    /**
     * Set true at class load, in onError and at the end of each onSuccess path; nothing shown here
     * sets it false.
     */
    public static boolean ready;
    public static final DeviceIdFetcher INSTANCE;
    public Context context;

    static {
        DeviceIdFetcher fetcher = new DeviceIdFetcher();
        // The context comes from the application singleton during static init, so that instance
        // must exist before DeviceIdFetcher is first touched.
        fetcher.context = DoubleBallApplication.instance.getApplicationContext();
        ready = true;
        INSTANCE = fetcher;
    }

    @Override
    public boolean onError(int requestCode, Object result, Object extras) {
        ready = true;
        Log.e("TAG", "error");
        return true;
    }

    @Override
    public void onSuccess(int requestCode, Object result, Object extras) {
        int errno;
        String timestamp;
        String deviceId;
        String wifiMac;
        String androidId;

        Context ctx = this.context;
        // Request 900 is the reply that carries the server timestamp and errno; both feed the
        // signature below.
        if (requestCode == 900) {
            JSONObject jsonObject = ((JSONObject) result).optJSONObject("data");
            errno = jsonObject.optInt("errno");
            timestamp = jsonObject.optString("timestamp");
            String App_Version = SysInfo.clientVersionName;
            String appChannel = SysInfo.installChannel;
            // Maker and model joined by a hyphen; sent as d in both the signature and the body.
            String From_Device = Build.MANUFACTURER + "-" + Build.MODEL;
            deviceId = AppUtils.getDeviceId(ctx);
            try {
                // Any missing manager, missing connection info or thrown error leaves the MAC as
                // an empty string, so the signature can still be built.
                WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) wifiMac = wifiInfo.getMacAddress();
                    else wifiMac = "";
                } else wifiMac = "";
            } catch (Throwable ignored) {
                wifiMac = "";
            }
            String app_flag = SysInfo.APP_FLAG;
            String androidVCode = String.valueOf(Build.VERSION.SDK_INT);
            try {
                // Same fallback as the MAC: an empty Android ID is used if the lookup throws.
                androidId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
            } catch (Throwable ignored) {
                androidId = "";
            }

            // Signature source: the request parameters followed by the server timestamp and errno
            StringBuilder builder = StringHelper.newBuilderWith5("a=", App_Version, "&c=", appChannel, "&d=");
            // Field order is fixed as a, c, d, requestCode, l, m, n, o, p, s, t, and reordering changes the
            // hash. l is always empty, both here and in the request body.
            StringHelper.appendAll(builder, From_Device, "&i=", deviceId, "&l=&m=");
            StringHelper.appendAll(builder, wifiMac, "&n=", app_flag, "&o=");
            StringHelper.appendAll(builder, androidVCode, "&p=android&s=", androidId, "&t=");
            // Timestamp and errno are appended with no separator, e.g. timestamp "123" and errno 4
            // end the source with "&t=1234".
            String sign_source = builder.append(timestamp).append(errno).toString();
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
                messageDigest = null;
            }
            messageDigest.reset();
            // String.getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] digest = messageDigest.digest(sign_source.getBytes());
            // The width is twice the digest length, so the 32-byte SHA-256 digest gives "%064X":
            // 64 uppercase hex digits, zero-padded. Signum 1 keeps the value positive even when
            // the first byte is 0x80 or higher.
            String sign = String.format("%0" + (digest.length * 2) + 'X', new BigInteger(1, digest));
            MasterApi client = MasterApi.instance;
            String url = UrlBuilder.build("v5/server/activate");
            // Alternating keys and values. The body carries the same fields as the signature, plus
            // the signature as v. errno appears only inside the signature.
            HashMap v3Params = AppUtils.mapOf("t", timestamp, "i", deviceId, "m", wifiMac, "p", "android", "d", From_Device, "s", androidId, "o", androidVCode, "a", App_Version, "c", appChannel, "l", "", "v", sign, "n", app_flag);
            ApiRequest request = new ApiRequest();
            // 901 routes the server's reply back into this same callback's second branch.
            request.requestCode = 901;
            request.url = url;
            request.isPost = true;
            request.callback = this;
            request.body = AppUtils.toUrlEncodedString(v3Params).getBytes();
            client.makeRequest(request);
            Log.e("TAG", "time");
        } else if (requestCode == 901) {
            JSONObject json = ((JSONObject) result).optJSONObject("data");
            errno = json.optInt("errno");
            // Only errno 1 counts as success, and then errmsg holds the device id.
            if (errno == 1) {
                String serverDeviceId = json.optString("errmsg");

                // Stored under a fixed preference key and mirrored in SysInfo for in-memory reads.
                AppPrefs.INSTANCE.putString("__vcx__zgv2awnlx2lk__", serverDeviceId);
                SysInfo.serverGeneratedDeviceId = serverDeviceId;
                System.out.println("======" + SysInfo.serverGeneratedDeviceId);
                AppLog.log("devid", "Successfully got device id from server");

                String token = AppPrefs.INSTANCE.getString(PrefKey.PUSH_TOKEN);
                // Binding is skipped when there is no stored token or push is disabled.
                if (TextUtils.isEmpty(token) || !SysInfo.isPushEnabled()) {
                    Log.e("TAG", "device");
                    ready = true;
                    return;
                }


                MasterApi client = MasterApi.instance;
                String[] params = new String[]{"token", token, "device_id", serverDeviceId, "app_flag", SysInfo.APP_FLAG, "platform", "android"};
                // The bind request has its own callback and code 0, so its reply never re-enters
                // onSuccess here.
                MultiTypeCallback callback = new MultiTypeCallback((byte)10);
                String url1 = UrlBuilder.build(Constants.instance.hostPush, new String[]{"/push/v1/bind/device"}, false);
                HashMap map = AppUtils.mapOf(params);
                ApiRequest request = new ApiRequest();
                request.requestCode = 0;
                request.url = url1;
                request.isPost = true;
                request.body = AppUtils.toUrlEncodedString(map).getBytes();
                request.callback = callback;
                client.makeRequest(request);
            }

            Log.e("TAG", "device");
        }
        // Reached after 900, after 901 without success or with a bound token, and for any other
        // request code.
        ready = true;
    }
}
