/*
 * Performs a Volley GET whose result is the raw response body. parseNetworkResponse keeps the body
 * bytes along with a cache entry parsed from the response headers. deliverResponse then wraps
 * those bytes in a ByteArrayInputStream and passes it to the listener. The same listener is given
 * to the base constructor as its error listener, so it receives both successful and failed
 * outcomes.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.util.Map;

public final class ByteArrayRequest extends Request {
    public final RequestFuture listener;
    public final Priority priority;
    /**
     * getHeaders returns this map unchanged, so whatever the caller puts in it becomes the request
     * headers.
     */
    public final Map headers;

    public ByteArrayRequest(String url,
                            RequestFuture listener,
                            Priority priority,
                            Map map) {

        // method 0 is GET
        super(0, url, listener);

        this.listener = listener;
        this.priority = priority;
        this.headers = map;
    }

    @Override
    public final void deliverResponse(Object obj) {

        var bytes = (byte[]) obj;
        RequestFuture callback = this.listener;
        var byteArrayInputStream = new ByteArrayInputStream(bytes);
        callback.onResponse(byteArrayInputStream);
    }

    @Override
    public final Map getHeaders() {

        return this.headers;
    }

    @Override
    public final Request.Priority getPriority() {

        return this.priority;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {

        return Response.success(
                networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }
}
