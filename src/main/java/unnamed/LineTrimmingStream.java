/*
 * Line buffer whose toString decodes the bytes with the owner's charset after dropping one
 * trailing carriage return (byte 13): "ab\r" gives "ab", and an empty buffer gives "". An
 * unsupported charset name is logged and yields null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineTrimmingStream extends ByteArrayOutputStream {
   public final LineReader owner;

   public LineTrimmingStream(LineReader lineReader, int size) {
      super(size);
      this.owner = lineReader;
   }

   @Override
   public final String toString() {
      int i = this.count;

      if (i > 0 && this.buf[this.count - 1] == 13) {
         i--;
      }

      try {
         return new String(this.buf, 0, i, this.owner.charset.name());
      } catch (UnsupportedEncodingException e) {
         LogUtil.d(e);
         return null;
      }
   }
}
