/*
 * Bundles the bitmap codecs built over one bitmap pool and skia pool size. These are a stream
 * decoder wrapped in a TypedDelegate, a file-descriptor decoder and a result encoder, each created
 * once here and returned by its getter.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;

public final class GlideBitmapDecoders implements ComponentFactory {
    public final MultiTypeCallback2 encoder;
    public final FileDescriptorBitmapDecoder fileDecoder;
    public final TypedDelegate streamDecoder;

    public GlideBitmapDecoders(BitmapPool bitmapPool, int skiaPoolSize) {
        this.streamDecoder = new TypedDelegate(new StreamBitmapDecoder(bitmapPool,
                skiaPoolSize), (byte) 1);
        this.fileDecoder = new FileDescriptorBitmapDecoder(bitmapPool, skiaPoolSize);
        this.encoder = new MultiTypeCallback2((byte) 6);
    }

    @Override
    public final Encoder getEncoder() {
        // The plain encoder is the shared TypedCallback.TWO constant rather than a per-instance
        // object.
        return TypedCallback.TWO;
    }

    @Override
    public final CodecSource getResultEncoder() {
        return this.encoder;
    }

    @Override
    public final FrameFetcher getFileDecoder() {
        return this.fileDecoder;
    }

    @Override
    public final FrameFetcher getStreamDecoder() {
        return this.streamDecoder;
    }
}
