/*
 * OkHttp interceptor that performs the exchange itself on the chain's stream and never calls
 * proceed, so it ends the chain. It writes the headers and, when allowed, the body, honouring
 * Expect: 100-continue. It then finishes the request and reads the response head, stamps the
 * request and send/receive times, and rebuilds the response so the body streams from the
 * connection. Finally it handles Connection: close and rejects 204/205 responses that carry a
 * body.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetworkCallInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        yw0 realChain = (yw0) chain;
        g20 httpStream = realChain.c;
        l71 allocation = realChain.b;
        xw0 connection = realChain.d;
        Request request = realChain.f;

        // Captured before the headers are written, so the recorded send time includes writing the
        // request.
        long sentRequestMillis = System.currentTimeMillis();

        httpStream.b(request);

        Response.Builder responseBuilder = null;
        // The body path runs only when id1.w accepts the request's method field and a body object
        // is present.
        if (id1.w(request.b) && request.d != null) {
            // With an "Expect: 100-continue" header, a response is read before the body is written.
            if ("100-continue".equalsIgnoreCase(request.c.a("Expect"))) {
                httpStream.e();
                responseBuilder = httpStream.d(true);
            }

            // A null builder means the server did not answer before the body was due, so the body
            // is written now.
            if (responseBuilder == null) {
                // Write the request body.
                h51 requestBodyOut = httpStream.f(request, request.d.contentLength());
                Logger okioLogger = kn0.a;
                vw0 bufferedRequestBody = new vw0(requestBodyOut);
                request.d.writeTo(bufferedRequestBody);
                bufferedRequestBody.close();
            } else if (connection.h == null) {
                l71 streamAllocation = allocation;
                streamAllocation.e();
            }
        }

        // Flushes the request before any response is read.
        httpStream.a();

        if (responseBuilder == null) {
            responseBuilder = httpStream.d(false);
        }

        // k and l hold the send and receive times in milliseconds.
        responseBuilder.a = request;
        responseBuilder.e = allocation.a().f;
        responseBuilder.k = sentRequestMillis;
        responseBuilder.l = System.currentTimeMillis();

        Response response = responseBuilder.a();
        int code = response.c;

        // The first response has no body. It is rebuilt with the body that httpStream.c opens on
        // the connection.
        responseBuilder = response.d();
        responseBuilder.g = httpStream.c(response);
        response = responseBuilder.a();

        ResponseBody responseBody = response.g;

        // A "close" value in either the request or the response Connection header triggers
        // allocation.e.
        if ("close".equalsIgnoreCase(response.a.c.a("Connection"))
                || "close".equalsIgnoreCase(response.b("Connection", null))) {
            allocation.e();
        }

        // A 204 or 205 reply must carry no body. For example, a 204 with Content-Length 12 throws,
        // while an unknown length of -1 passes.
        if ((code == 204 || code == 205) && responseBody.contentLength() > 0) {
            throw new ProtocolException(
                    TextHelper.builderWithInt(code, "HTTP ", " had non-zero Content-Length: ")
                            .append(responseBody.contentLength()).toString());
        }

        return response;
    }
}
