/*
 * Writer that passes text to Log.d under the tag "FragmentManager", one line at a time. write
 * collects characters into the buffer, and each '\n' logs the buffered line and clears it. flush
 * and close log any partial line that remains.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
        public final StringBuilder buffer = new StringBuilder(128);
        public final void flushLine() {
            StringBuilder buffer = this.buffer;
            int length = buffer.length();
            // An empty buffer logs nothing, so two newlines in a row produce one log entry, not an
            // empty one.
            if (length > 0) {
                Log.d("FragmentManager", buffer.toString());
                buffer.delete(0, length);
            }
        }
        public void close() {
            flushLine();
        }
        public void flush() {
            flushLine();
        }
        public void write(char[] buf, int offset, int count) {
            for (int i = 0; i < count; i++) {
                char ch = buf[offset + i];
                if (ch == '\n') {
                    flushLine();
                } else {
                    buffer.append(ch);
                }
            }
        }
}
