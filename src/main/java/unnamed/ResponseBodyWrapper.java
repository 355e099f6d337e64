/*
 * ResponseBody that either passes calls through to another body or answers from its headers and a
 * ready-made ww0 source.
 */
package unnamed;

import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ResponseBodyWrapper extends ResponseBody {
    // 0 delegates to a wrapped body, 1 is built from headers and an already buffered source
    public final byte kind;
    public final Object wrapped;
    public Object bufferedSource;

    public ResponseBodyWrapper(ResponseBody original) {
        kind = 0;
        this.wrapped = original;
    }

    public ResponseBodyWrapper(Headers headers, ww0 source) {
        kind = 1;
        wrapped = headers;
        bufferedSource = source;
    }

    @Override
    public void close() {
        switch (kind) {
            case 0:
                ((ResponseBody) wrapped).close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public final long contentLength() {
        byte b = kind;
        Object obj = wrapped;
        switch (b) {
            case 0:
                return ((ResponseBody) obj).contentLength();
            default:
                // For kind 1 the length comes from k20.a on the stored headers.
                return k20.a((Headers) obj);
        }
    }

    @Override
    public final MediaType contentType() {
        byte b = kind;
        Object obj = wrapped;
        switch (b) {
            case 0:
                return ((ResponseBody) obj).contentType();
            default:
                String value = ((Headers) obj).a("Content-Type");
                // Without a Content-Type header the media type is null.
                return value != null ? MediaType.b(value) : null;
        }
    }

    @Override
    public final eb source() {
        switch (kind) {
            case 0:
                // Each kind 0 source() call wraps the original body's source in a new n10 and a
                // new ww0.
                n10 forwardingSource = new n10(this, ((ResponseBody) wrapped).source(), (byte) 1);
                Logger logger = kn0.a;
                return new ww0(forwardingSource);
            default:
                // For kind 1 the same stored source is returned on every call.
                return (ww0) bufferedSource;
        }
    }
}
