/*
 * Streams a chunked response body from the connection's buffered source, never reading past the
 * end of the current chunk. a() tracks how many bytes of the current chunk are left and parses the
 * next size when that count runs out. On a zero size it gathers the lines up to an empty one as
 * headers and passes them to CookieUtils.d with the cookie jar and url. close() uses hasMoreChunks
 * to tell whether the body was left unfinished.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;

public final class ChunkedSource extends AbstractSink {
   /**
    * -1 means no size has been read yet and 0 means the current chunk is used up; a() treats both
    * as a cue to read a size, but only 0 first triggers the extra r() call.
    */
   public long bytesRemaining = -1L;
   public boolean hasMoreChunks = true;
   public final HttpUrl url;
   public final Http1Connection connection2;

   public ChunkedSource(Http1Connection connection, HttpUrl url) {
      super(connection);
      this.connection2 = connection;
      this.url = url;
   }


   @Override
   public final long a(Buffer sink, long byteCount) {
      try {
         Http1Connection connection = this.connection2;
         BufferedSource source = connection.c;
         if (closed) {
            LogUtil.j("closed");
            return 0L;
         }
         if (!hasMoreChunks) {
            return -1L;
         }
         if (bytesRemaining == 0L || bytesRemaining == -1L) {
            // This is skipped before the first chunk, so the extra r() call happens only between
            // chunks, after a chunk's data.
            if (bytesRemaining != -1L) {
               source.r();
            }
            try {
               bytesRemaining = source.v();
               String trim = source.r().trim();
               // A negative size fails, and so does trailing text unless it begins with ';', so a
               // size followed by ';name=value' passes while one followed by 'x' throws.
               if (bytesRemaining < 0 || !(trim.isEmpty() || trim.startsWith(";"))) {
                  throw new ProtocolException("expected chunk size and optional extensions but was \""
                          + bytesRemaining + trim + "\"");
               }
            } catch (NumberFormatException e) {
               throw new ProtocolException(e.getMessage());
            }
            if (bytesRemaining == 0) {
               hasMoreChunks = false;
               CookieJar cookieJar = connection.a.i;
               Headers.Builder builder = new Headers.Builder();
               while (true) {
                  String line = source.r();
                  if (line.length() == 0) {
                     break;
                  }
                  OkHttpInternal.instance.addLenientHeader(builder, line);
               }
               Headers headers = new Headers(builder);
               CookieUtils.d(cookieJar, url, headers);
               // closeInternal gets true only here, after the trailers are consumed; every failure
               // path and close() pass false.
               closeInternal(true);
            }
            if (!hasMoreChunks) {
               return -1L;
            }
         }
         // Reads at most 8192 bytes and the requested count, and never past the end of the current chunk.
         long read = source.a(sink, Math.min(Math.min(8192L, bytesRemaining), byteCount));
         if (read == -1L) {
            closeInternal(false);
            throw new ProtocolException("unexpected end of stream");
         }
         // Example, if the source returns all it is asked for: a 100-byte chunk read with
         // byteCount 40 yields 40, 40, then 20, leaving bytesRemaining at 0 so the next call
         // parses a new size.
         bytesRemaining -= read;
         return read;
      } catch (Throwable th) {
         // rethrows checked I/O errors without declaring them
         throw sneakyThrow(th);
      }
   }

   @Override
   public final void close() {
      if (closed) {
          return;
      }

       if (hasMoreChunks) {
           boolean discarded = false;
           try {
               // When the body was not read to the end, Patterns.o is given this source and 100;
               // unless it returns true, closeInternal(false) runs, which includes the case where
               // it threw an IOException.
               discarded = Patterns.o(this, 100);
           } catch (Exception e) {
               // only I/O failures while discarding are ignored
               if (!(e instanceof IOException)) {
                   throw e;
               }
           }
          if (!discarded) {
              closeInternal(false);
          }
      }

       // Reached unless a non-I/O exception escaped the discard; later close() calls then return
       // at once.
       closed = true;

   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
