/*
 * Wraps a RequestBody, passing length and writing through to it, but reports the media type given
 * at construction instead of the wrapped body's own.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ForwardingRequestBody extends RequestBody {
    public final RequestBody body;
    public final MediaType contentType;

    public ForwardingRequestBody(RequestBody body, MediaType contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    @Override
    public final long contentLength() throws IOException {
        // Any IOException from the wrapped body propagates unchanged.
        return this.body.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        this.body.writeTo(sink);
    }
}
