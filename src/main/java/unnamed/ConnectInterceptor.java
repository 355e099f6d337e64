/*
 * Interceptor step that opens a network stream before the request continues down the chain. It
 * casts the chain to OkChain and asks that chain's ConnectionAllocation for a connection, passing
 * the client's u, v, w and t values. It then opens a stream on that connection, records the stream
 * on the allocation, and proceeds with the request, allocation, stream and connection together.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ConnectInterceptor
        implements Interceptor {
    public final OkHttpClient client;

    public ConnectInterceptor(final OkHttpClient client) {
        this.client = client;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        OkChain realChain = (OkChain) chain;
        Request request = realChain.request;
        ConnectionAllocation streamAllocation = realChain.allocation;

        // Any method other than GET asks for extensive health checks on the found connection.
        boolean doExtensiveHealthChecks = !request.method().equals("GET");
        OkHttpClient client = this.client;
        int connectTimeout = client.u;
        int readTimeout = client.v;
        int writeTimeout = client.w;
        boolean connectionRetryEnabled = client.t;

        HttpStream httpCodec;
        try {
            httpCodec = streamAllocation
                    .findConnection(connectTimeout, readTimeout, writeTimeout, connectionRetryEnabled, doExtensiveHealthChecks)
                    .newStream(client, streamAllocation);
            // The stream is written under the allocation's lock so other holders of that lock see
            // it consistently.
            synchronized (streamAllocation.lock) {
                streamAllocation.stream = httpCodec;
            }
        } catch (IOException e) {
            // I/O failures while finding or connecting are rethrown wrapped in RouteException.
            throw new RouteException(e);
        }
        return realChain.proceed(request, streamAllocation, httpCodec, streamAllocation.connection());
    }
}
