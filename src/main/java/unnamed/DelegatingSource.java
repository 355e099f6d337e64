/*
 * Wraps another LoadSource and forwards every getter to it. The exceptions are getEncoder and
 * getCacheDecoder, which return the override fields when those are non-null. clone() gives a
 * shallow copy that shares the same delegate, so a copy can take its own overrides without
 * changing the original's fields.
 */
package unnamed;

public final class DelegatingSource implements LoadSource, Cloneable {

   public Encoder overrideHeaders;
   public FileCacheDecoder overrideCache;
   public final LoadSource delegate;

   public DelegatingSource(LoadSource delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Encoder getEncoder() {
      // A null override falls back to the delegate. Setting the field back to null therefore
      // restores the delegate's encoder.
      Encoder encoder = this.overrideHeaders;
      if(encoder != null) {
         return encoder;
      }

      return this.delegate.getEncoder();
   }

   @Override
   public final Transcoder getTranscoder() {
      return this.delegate.getTranscoder();
   }

   @Override
   public final SourceEncoder getSourceEncoder() {
      return this.delegate.getSourceEncoder();
   }

   @Override
   public final Decoder getCacheDecoder() {
      // Same rule as getEncoder: a non-null overrideCache wins, otherwise the delegate answers.
      FileCacheDecoder cacheDecoder = this.overrideCache;
      if(cacheDecoder != null) {
         return cacheDecoder;
      }

      return this.delegate.getCacheDecoder();
   }

   @Override
   public final Decoder getSourceDecoder() {
      return this.delegate.getSourceDecoder();
   }

   @Override
   public final ModelFetcher getModelFetcher() {
      return this.delegate.getModelFetcher();
   }

   @Override
   public final DelegatingSource clone() {
      try {
         return (DelegatingSource)super.clone();
      } catch (CloneNotSupportedException e) {
         // The class implements Cloneable, so Object.clone does not throw here. The checked
         // exception is only rethrown unchecked to satisfy the compiler.
         throw new RuntimeException(e);
      }
   }
}
