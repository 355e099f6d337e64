/*
 * Cache key built from a model id, a source key, target dimensions and six optional pipeline
 * components, each identified by its getId string. equals and hashCode compare components by id
 * rather than by instance, and a null component matches only another null. updateDigest feeds the
 * source key, model id, dimensions and several component ids into a MessageDigest to form a byte
 * key. hashCode and toString are computed on first use and kept in the cached fields.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class EngineKey implements HashableKey {

  public final String modelId;
  public final HashableKey sourceKey;
  public final int width;
  public final int height;
  public final IdentifiedTransformer options;
  public final CodecSource resourceDecoder;
  public final FrameFetcher firstTransform;

  public final Encoder transcoder;
  public final FrameFetcher secondTransform;
  public final ResultEncoder encoder;

  /**
   * 0 also marks "not yet computed", so a key whose hash works out to 0 recomputes it on every
   * call.
   */
  public int cachedHash;
  public ObjectKeyPrefix callback;
  /**
   * Built on the first toString call and returned unchanged afterwards.
   */
  public String cachedString;

  public EngineKey(String modelId, HashableKey sourceKey, int width, int height,
      FrameFetcher firstTransform, FrameFetcher secondTransform, IdentifiedTransformer options,
      CodecSource resourceDecoder, ResultEncoder encoder, Encoder transcoder) {
    this.modelId = modelId;
    this.sourceKey = sourceKey;
    this.width = width;
    this.height = height;
    this.firstTransform = firstTransform;
    this.secondTransform = secondTransform;
    this.options = options;
    this.resourceDecoder = resourceDecoder;
    this.encoder = encoder;
    this.transcoder = transcoder;
  }

  @Override
  public void updateDigest(MessageDigest digest) throws UnsupportedEncodingException {
    // Width then height as two 4-byte ints in ByteBuffer's default big-endian order; for example,
    // 100x50 gives the bytes 00 00 00 64 00 00 00 32.
    byte[] dimensionBytes = ByteBuffer.allocate(8).putInt(width).putInt(height).array();
    // The order is source key, model id, dimensions, then component ids; changing it changes the
    // digest of every existing key.
    sourceKey.updateDigest(digest);
    digest.update(modelId.getBytes("UTF-8"));
    digest.update(dimensionBytes);
    // An absent component adds zero bytes, so a null component and one whose id is empty digest
    // the same way.
    digest.update((firstTransform != null ? firstTransform.getId() : "").getBytes("UTF-8"));
    digest.update((secondTransform != null ? secondTransform.getId() : "").getBytes("UTF-8"));
    digest.update((options != null ? options.getId() : "").getBytes("UTF-8"));
    digest.update((resourceDecoder != null ? resourceDecoder.getId() : "").getBytes("UTF-8"));
    digest.update((transcoder != null ? transcoder.getId() : "").getBytes("UTF-8"));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    EngineKey engineKey = (EngineKey) o;

    Encoder otherTranscoder = engineKey.transcoder;
    ResultEncoder
        otherEncoder = engineKey.encoder;
    Encoder otherResourceDecoder = engineKey.resourceDecoder;
    FrameFetcher otherFirstTransform = engineKey.firstTransform;
    FrameFetcher otherSecondTransform = engineKey.secondTransform;
    IdentifiedTransformer otherOptions = engineKey.options;
    // Each XOR guard rejects a pair where exactly one side is null. The clause after it compares
    // ids only when both sides are present, so getId is never called on null.
    return modelId.equals(engineKey.modelId)
        && sourceKey.equals(engineKey.sourceKey)
        && height == engineKey.height
        && width == engineKey.width
        && !((options == null) ^ (otherOptions == null))
        && (options == null || options.getId().equals(otherOptions.getId()))
        && !((secondTransform == null) ^ (otherSecondTransform == null))
        && (secondTransform == null
        || secondTransform.getId().equals(otherSecondTransform.getId()))
        && !((firstTransform == null) ^ (otherFirstTransform == null))
        && (firstTransform == null || firstTransform.getId().equals(otherFirstTransform.getId()))
        && !((resourceDecoder == null) ^ (otherResourceDecoder == null))
        && (resourceDecoder == null
        || resourceDecoder.getId().equals(otherResourceDecoder.getId()))
        && !((encoder == null) ^ (otherEncoder == null))
        && (encoder == null  || encoder.getId().equals(otherEncoder.getId()))
        && !((transcoder == null) ^ (otherTranscoder == null))
        && (transcoder == null  || transcoder.getId().equals(otherTranscoder.getId()));
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier accumulation over the fields that equals compares, with each
    // absent component adding 0.
    if (cachedHash == 0) {
      cachedHash = modelId.hashCode();
      cachedHash = 31 * cachedHash + sourceKey.hashCode();
      cachedHash = 31 * cachedHash + width;
      cachedHash = 31 * cachedHash + height;
      cachedHash = 31 * cachedHash + (firstTransform != null ? firstTransform.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (secondTransform != null ? secondTransform.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (options != null ? options.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (resourceDecoder != null ? resourceDecoder.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (encoder != null ? encoder.getId().hashCode() : 0);
      cachedHash = 31 * cachedHash + (transcoder != null ? transcoder.getId().hashCode() : 0);
    }
    return cachedHash;
  }

  @Override
  public String toString() {
    // Produces EngineKey{model+source+[WxH]+'id'+...}, with empty quotes for each absent
    // component; for example, a missing first transform shows as ''.
    if (cachedString == null) {
      StringBuilder builder = new StringBuilder("EngineKey{")
      .append(modelId).append('+').append(sourceKey)
      .append("+[").append(width)
      .append('x').append(height)
      .append("]+'")
      .append(firstTransform != null ? firstTransform.getId() : "").append("'+'")
      .append(secondTransform != null ? secondTransform.getId() : "").append("'+'")
      .append(options != null ? options.getId() : "").append("'+'")
      .append(resourceDecoder != null ? resourceDecoder.getId() : "").append("'+'")
      .append(encoder != null ? encoder.getId() : "").append("'+'")
      .append(transcoder != null ? transcoder.getId() : "").append("'}");
      cachedString = builder.toString();
    }
    return cachedString;
  }
}
