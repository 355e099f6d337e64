/*
 * Holds a singleton made in the static initializer with both flags false. requestServerTime sends
 * a server timestamp request only when no server-generated device id is known, the network is
 * available and DeviceIdFetcher.ready is set. The reply goes to DeviceIdFetcher.INSTANCE under
 * request code 900.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.pelmebex.core.util.SysInfo;

import java.util.HashMap;

public final class JobManager {
    public static final JobManager instance;

    public boolean initialized;

    public boolean pending;

    static {
        JobManager manager = new JobManager();
        manager.initialized = false;
        manager.pending = false;
        new HashMap<>();
        instance = manager;
    }

    public static void requestServerTime() {
        Log.d("jobman", "Any page show");

        DeviceIdFetcher fetcher = DeviceIdFetcher.INSTANCE;
        String deviceId = SysInfo.serverGeneratedDeviceId;
        if (TextUtils.isEmpty(deviceId) && AppUtils.isNetworkAvailable() && DeviceIdFetcher.ready) {
            // ready is cleared before the request is sent, so later calls skip sending until
            // something sets it again.
            DeviceIdFetcher.ready = false;

            ApiManager api = MasterApi.instance;
            String serverTimePath = "v5/server/timestamp";
            // The path is passed as a one-element array to UrlBuilder.build.
            String serverTimeUrl = UrlBuilder.build(new String[]{serverTimePath});
            ApiRequest request = new ApiRequest();
            request.requestCode = 900;
            request.url = serverTimeUrl;
            request.callback = fetcher;
            api.makeRequest(request);
            Log.e("TAG", "send");
        }
    }
}
