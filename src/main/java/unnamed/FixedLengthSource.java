/*
 * Reads an HTTP/1 response body whose length is known in advance. It counts down the bytes left
 * and closes the exchange as complete when the count reaches zero.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends BodySource {
   public final Http1Connection source;
   public long bytesRemaining;

   public FixedLengthSource(Http1Connection connection, long bytesRemaining) {
      super(connection);
      this.source = connection;
      this.bytesRemaining = bytesRemaining;
      // An empty body is marked complete at once, before any read.
      if (bytesRemaining == 0L) {
         this.closeInternal(true);
      }

   }

   @Override
   public final long read2(Buffer sink, long byteCount) {
      try {
         if (!this.closed) {
            long remaining = this.bytesRemaining;
            if (remaining == 0L) {
               return -1L;
            }
            // Each read is capped by the bytes left, the caller's count and 8192; with 20000 bytes
            // left and 65536 asked for, 8192 are read.
            long read = this.source.source.read(sink, Math.min(Math.min(remaining, byteCount), 8192L));
            // If the stream ends before the expected length is reached, the exchange closes as
            // failed and a protocol error is raised.
            if (read == -1L) {
               this.closeInternal(false);
               throw new ProtocolException("unexpected end of stream");
            }
            if ((this.bytesRemaining -= read) == 0L) {
               this.closeInternal(true);
            }
            return read;
         }
         // Reading after close is reported as an illegal state.
         Checks.illegalState("closed");
         return 0L;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      if (!this.closed) {
         // Unread bytes are drained with a limit of 100. If draining does not finish, or fails
         // with an I/O error, the exchange closes as failed.
         if (this.bytesRemaining != 0L) {
            boolean discarded = false;
            try {
               discarded = Patterns.discard(this, 100);
            } catch (Exception e) {
               // only I/O failures while discarding are ignored
               if (!(e instanceof IOException)) {
                  throw sneakyThrow(e);
               }
            }
            if (!discarded) {
               this.closeInternal(false);
            }
         }

         this.closed = true;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
