/*
 * Holds one of four fixed arrangements of Glide decoding components, chosen by kind and set once
 * by the constructor used. Kind 0 is built around a GifResourceDecoder and kind 3 around a
 * StreamBitmapDecoder. Kind 1 is built from a kind-3 set plus the pool's file decoder, and kind 2
 * combines a kind-1 set with a kind-0 set. The four fields are slots whose role depends on kind,
 * and each getter switches on kind to cast the right slot back.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.gif.GifResourceDecoder;

public final class DecoderSet implements ComponentFactory {

    /**
     * 0, 1, 2 or 3, one per constructor; the getters' default branch serves 0.
     */
    public final byte kind;
    public final Encoder encoder;
    public final FrameFetcher decoder;
    public final Object transcoder;
    public final Object resourceDecoder;

    public DecoderSet(Context context, BitmapPool bitmapPool) {
        kind = 0;
        // 把它看成是一个GIF的解释器就行
        GifResourceDecoder gifResourceDecoder = new GifResourceDecoder(context, bitmapPool);
        decoder = gifResourceDecoder;

        TypedDelegate mTranscoder2 = new TypedDelegate(decoder, (byte) 1);
        transcoder = mTranscoder2;

        MultiTypeHandler bitmapResourceDecoder = new MultiTypeHandler(bitmapPool);
        resourceDecoder = bitmapResourceDecoder;

        ActionTypeHandler bitmapDrawableEncoder = new ActionTypeHandler((byte) 22);
        encoder = bitmapDrawableEncoder;
    }

    public DecoderSet(BitmapPool bitmapPool, int rotate) {
        kind = 3;
        ActionTypeHandler bitmapDrawableEncoder = new ActionTypeHandler((byte) 22);
        encoder = bitmapDrawableEncoder;

        StreamBitmapDecoder mStreamBitmapDecoder = new StreamBitmapDecoder(bitmapPool, rotate);
        decoder = mStreamBitmapDecoder;

        MultiTypeCallback2 mUnitBitmapDecoder = new MultiTypeCallback2((byte) 6);
        resourceDecoder = mUnitBitmapDecoder;

        TypedDelegate mStreamUnitBitmapDecoder = new TypedDelegate(decoder, (byte) 1);
        transcoder = mStreamUnitBitmapDecoder;
    }


    /**
     * keel must be a kind-3 set, since its decoder is cast to StreamBitmapDecoder and its
     * resourceDecoder to MultiTypeCallback2, or a ClassCastException follows. Slots are reused
     * crosswise: encoder holds keel's resource decoder, transcoder holds the new ResourceHelper
     * encoder, and resourceDecoder holds keel's transcoder; the kind-1 getter branches map them
     * back.
     */
    public DecoderSet(DecoderSet keel, GlideBitmapDecoders pool) {
        kind = 1;
        encoder = (MultiTypeCallback2) keel.resourceDecoder;
        transcoder = new ResourceHelper((ActionTypeHandler) keel.encoder, TypedCallback.TWO, (byte) 9);
        resourceDecoder = (TypedDelegate) keel.transcoder;
        decoder = new CodecHolder((StreamBitmapDecoder) keel.decoder, pool.fileDecoder, (byte) 0);
    }

    /**
     * keel must be a kind-1 set (decoder cast to CodecHolder, transcoder to ResourceHelper) and
     * keel2 a kind-0 set (decoder cast to GifResourceDecoder, resource decoder to
     * MultiTypeHandler). The ObjectHolder built from both decoders is the decoder and, wrapped
     * twice, the transcoder.
     */
    public DecoderSet(DecoderSet keel, DecoderSet keel2, BitmapPool bitmapPool) {
        kind = 2;
        ObjectHolder mBitmapBytesTranscoder = new ObjectHolder((CodecHolder) keel.decoder, (GifResourceDecoder) keel2.decoder, bitmapPool);
        transcoder = new TypedDelegate(new ConsumerAction(mBitmapBytesTranscoder, (byte) 7), (byte) 1);
        decoder = mBitmapBytesTranscoder;
        resourceDecoder = new ResourceHelper((CodecSource) keel.encoder, (MultiTypeHandler) keel2.resourceDecoder, (byte) 7);
        encoder = (ResourceHelper) keel.transcoder;
    }

    /**
     * For kind 1 the encoder is read from the transcoder slot, where that constructor stored the
     * ResourceHelper.
     */
    @Override
    public final Encoder getEncoder() {
        switch (kind) {
            default:
                return (ActionTypeHandler) encoder;
            case 1:
                return (ResourceHelper) transcoder;
            case 2:
                return encoder;
            case 3:
                return (ActionTypeHandler) encoder;
        }
    }

    /**
     * For kind 1 the resource decoder sits in the encoder slot.
     */
    @Override
    public final CodecSource getResourceDecoder() {
        switch (kind) {
            default:
                return (MultiTypeHandler) resourceDecoder;
            case 1:
                return (CodecSource) encoder;
            case 2:
                return (ResourceHelper) resourceDecoder;
            case 3:
                return (MultiTypeCallback2) resourceDecoder;
        }
    }

    @Override
    public final FrameFetcher getDecoder() {
        switch (kind) {
            default:
                return (GifResourceDecoder) decoder;
            case 1:
                return (CodecHolder) decoder;
            case 2:
                return (ObjectHolder) decoder;
            case 3:
                return (StreamBitmapDecoder) decoder;
        }
    }

    /**
     * For kind 1 the transcoder sits in the resourceDecoder slot.
     */
    @Override
    public final FrameFetcher getTranscoder() {
        switch (kind) {
            default:
                return (TypedDelegate) transcoder;
            case 1:
                return (FrameFetcher) resourceDecoder;
            case 2:
                return (TypedDelegate) transcoder;
            case 3:
                return (TypedDelegate) transcoder;
        }
    }
}
