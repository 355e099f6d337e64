/*
 * An OkHttp request body over a byte array. The reported length and the number of bytes written
 * both come from the count given to the constructor, not from the array's own length.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RawRequestBody {

    public final MediaType mediaType2;

    public final int contentLength;

    public final byte[] content2;

    public ByteArrayRequestBody(MediaType mediaType, int i, byte[] bArr) {
        this.mediaType2 = mediaType;
        this.contentLength = i;
        this.content2 = bArr;
    }

    @Override
    public final long contentLength() {
        return (long) this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType2;
    }

    @Override
    public final void writeTo(BufferedSink byteSink) throws IOException {
        int i = this.contentLength;
        // Writes only the first contentLength bytes; a count above the array's length makes this
        // write throw.
        byteSink.write(this.content2, 0, i);
    }
}
