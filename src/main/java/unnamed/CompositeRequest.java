package unnamed;

/**
 * A Request2 that pairs two ImageRequests, both of which must be set before any call. begin starts
 * second, then first, skipping whichever is already running. Completion counts when either request
 * is complete, while cancelled and running reflect only first. clear, pause and recycle go to
 * both.
 */
public final class CompositeRequest implements Request2 {
   public ImageRequest first;
   public ImageRequest second;

   @Override
   public final void clear() {
      this.second.clear();
      this.first.clear();
   }

   @Override
   public final void begin() {
      if (!this.second.isRunning()) {
         this.second.begin();
      }

      if (!this.first.isRunning()) {
         this.first.begin();
      }

   }

   /**
    * True only for the first request, and only while neither request is complete.
    */
   public final boolean isPrimaryAndIncomplete(Request2 request) {
      return request.equals(this.first) && !this.isAnyComplete();
   }

   public final boolean isAnyComplete() {
      return this.first.isComplete() || this.second.isComplete();
   }

   @Override
   public final boolean isCancelled() {
      return this.first.isCancelled();
   }

   @Override
   public final boolean isComplete() {
      return this.first.isComplete() || this.second.isComplete();
   }

   @Override
   public final boolean isRunning() {
      return this.first.isRunning();
   }

   @Override
   public final void pause() {
      this.first.pause();
      this.second.pause();
   }

   @Override
   public final void recycle() {
      this.first.recycle();
      this.second.recycle();
   }
}
