/*
 * Reads a BufferedSource through InputStream. In socket mode, an empty buffer is refilled once per
 * read from the SocketSource's underlying source, in requests of up to 8192 bytes. In that mode,
 * both reads and available first check closed and report "closed" through
 * HttpClientFactory.throwIoUnchecked. close only acts on the socket source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream over a {@link Buffer} (kind 0) or a {@link SocketSource} (any other kind).
 */
public final class SourceInputStream extends InputStream {
  public final BufferedSource source;
  public SourceInputStream(BufferedSource source, byte mode) {
  	this.kind = mode;
    this.source = source;
  }

  /**
   * In socket mode, it returns -1 only when the buffer is empty and the single refill reports end
   * of stream. Otherwise it returns buffer.read's result for the buffered data.
   */
  @Override public int read(byte[] sink, int offset, int byteCount)  {
  	byte mode=this.kind;
    BufferedSource source = this.source;
    switch(mode){default:
      Buffer buffer = ((SocketSource)source).buffer;
      int count;
      if (!((SocketSource)source).closed) {
        // Bounds are checked against sink.length before any refill is attempted.
        ArrayChecks.checkOffsetAndCount(sink.length, offset, byteCount);
        count = buffer.size == 0L
            && ((SocketSource)source).source.read(buffer, 8192L) == -1L
            ? -1 : buffer.read(sink, offset, byteCount);
      } else {
        HttpClientFactory.throwIoUnchecked("closed");
        count = 0;
      }
			return count;
    case 0:
    	// Buffer mode delegates directly, with no closed check and no refill.
    	return ((Buffer)source).read(sink, offset, byteCount);
    }
  }

  @Override public int available()  {
  	byte mode=this.kind;
    BufferedSource source = this.source;
    switch(mode){default:
      int count;
      if (!((SocketSource)source).closed) {
        // The long size is capped at Integer.MAX_VALUE so the int cast cannot wrap. available
        // counts only buffered bytes and never triggers a refill.
        count = (int) Math.min(((SocketSource)source).buffer.size, Integer.MAX_VALUE);
      } else {
        HttpClientFactory.throwIoUnchecked("closed");
        count = 0;
      }
      return count;
    case 0:
      return (int) Math.min(((Buffer)source).size, Integer.MAX_VALUE);
    }
  }

  @Override public int read() {
  	byte mode=this.kind;
    BufferedSource source = this.source;
    switch(mode){default:
      Buffer buffer = ((SocketSource)source).buffer;
      int b = -1;
      if (!((SocketSource)source).closed) {
        if (buffer.size != 0L
            || ((SocketSource)source).source.read(buffer, 8192L) != -1L) {
          // Masking with 0xFF turns byte -1 into 255, keeping results in 0..255 so that only end
          // of stream gives -1.
          b = buffer.readByte() & 0xFF;
        }
      } else {
        HttpClientFactory.throwIoUnchecked("closed");
        b = 0;
      }
			return b;
    case 0:
      return (((Buffer)source).size > 0L ? ((Buffer)source).readByte() & 0xFF : -1);
    }
  }

  @Override public void close() throws IOException {
  	byte mode=this.kind;
    BufferedSource source = this.source;
    switch(mode){default:
      ((SocketSource)source).close();
      break;
    case 0:
      // Closing a kind-0 stream leaves the Buffer untouched.
      break;
    }
  }
	public final byte kind;
  public void reset(){
  }

  @Override public String toString() {
  	byte mode=this.kind;
    BufferedSource source = this.source;
    switch(mode){default:
      return ((SocketSource)source) + ".inputStream()";
    case 0:
      return ((Buffer)source) + ".inputStream()";
    }
  }
}
