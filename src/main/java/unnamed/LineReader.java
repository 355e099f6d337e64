/*
 * Reads lines from a FileInputStream through an 8 KB byte buffer and decodes them as UTF-8.
 * readLine scans the buffered bytes between pos and end for a newline byte (10) and drops a
 * carriage return just before it. It falls back to a LineTrimmingStream accumulator only when a
 * line spans a buffer refill. All access is synchronized on the stream. close nulls the buffer, so
 * later reads fail with an IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int end;

    public LineReader(FileInputStream stream, Charset charset) {
        // A null charset, or any charset other than UTF-8, ends in throw null, which raises a
        // NullPointerException. A warning is reported first for a wrong encoding.
        if (charset != null) {
            if (!charset.equals(Charsets.UTF_8)) {
                ErrorReporter.warn("Unsupported encoding");
                throw null;
            }
            this.stream = stream;
            this.charset = charset;
            this.buffer = new byte[8192];
            return;
        }
        throw null;
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buffer = this.buffer;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            int index = this.pos;
            // pos >= end means every buffered byte has been consumed, so the buffer is refilled
            // from offset 0. If the stream is exhausted at this point, the method throws
            // EOFException rather than returning null.
            if (index >= this.end) {
                int read = this.stream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                index = 0;
            }
            // Fast path: the whole line is already in the buffer.
            for (; index != this.end; index++) {
                byte[] current = this.buffer;
                if (current[index] == 10) {
                    int start = this.pos;
                    int lineEnd;
                    // A line that is just "\n" has index == start and yields an empty string.
                    // Otherwise a \r right before the \n is excluded, so "ab\r\n" gives "ab".
                    if (index != start) {
                        lineEnd = index - 1;
                        if (current[lineEnd] != 13) {
                            lineEnd = index;
                        }
                    } else {
                        lineEnd = index;
                    }
                    String line = new String(current, start, lineEnd - start, this.charset.name());
                    // Moving pos past the newline makes the next call start at the following line.
                    index++;
                    this.pos = index;
                    return line;
                }
            }
            // Slow path: the line spans several buffer fills.
            LineTrimmingStream out = new LineTrimmingStream(this, this.end - this.pos + 80);
            while (true) {
                byte[] current = this.buffer;
                int start = this.pos;
                out.write(current, start, this.end - start);
                // end is set to -1 before the read. If the read throws, a later call then sees pos
                // >= end and refills instead of rescanning stale bytes.
                this.end = -1;
                InputStream input = this.stream;
                byte[] next = this.buffer;
                int read = input.read(next, 0, next.length);
                // If the stream ends partway through a line, the partial bytes are discarded and
                // EOFException is thrown. A final line with no newline is therefore never
                // returned.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int i = 0; i != this.end; i++) {
                    byte[] chunk = this.buffer;
                    if (chunk[i] == 10) {
                        int chunkStart = this.pos;
                        if (i != chunkStart) {
                            // Only the bytes before the newline are appended. Unlike the fast
                            // path, this loop does no \r check.
                            out.write(chunk, chunkStart, i - chunkStart);
                        }
                        i++;
                        this.pos = i;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // Nulling the buffer makes a second close skip closing the stream again.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
}
