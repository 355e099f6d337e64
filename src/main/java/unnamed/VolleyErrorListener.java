/*
 * Routes a Volley error to the owning ApiRequest's callback along with the request code and extra
 * data. When debug logging is enabled, it first logs under the "ApiManager" tag.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final ApiRequest request;

    public VolleyErrorListener(ApiRequest request) {
        this.request = request;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        if (ViewUtils2.debugLogEnabled) {
            Object[] args = new Object[0];
            LogUtil.logger.logFormatted(6, "ApiManager", args);
        }
        ApiRequest request = this.request;
        RequestCallback callback = request.callback;
        // Without a callback, the error goes nowhere beyond the optional log line.
        if (callback != null) {
            callback.onError(request.requestCode, e, request.extra);
        }
    }
}
