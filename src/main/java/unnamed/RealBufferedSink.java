/*
 * Buffers writes in memory and passes them on to a ByteSink2. Every typed write appends to the
 * Buffer and then calls emitCompleteSegments, which sends only whole segments downstream. A partly
 * filled tail therefore stays in memory until flush or close writes all of it. Once close sets the
 * closed flag, later writes report "closed" instead of touching the buffer. close writes the
 * remaining bytes and closes the wrapped sink even if the write fails, keeping the first error.
 */
package unnamed;

import java.nio.charset.Charset;

public final class RealBufferedSink implements ByteSink {
    /**
     * Owned by this sink; it holds bytes that have not yet been written to the wrapped sink.
     */
    public final Buffer buffer;
    /**
     * Set only by close. Most write methods test it before touching the buffer.
     */
    public boolean closed;
    public final ByteSink2 sink;

    public RealBufferedSink(ByteSink2 sink) {
        Buffer buffer = new Buffer();
        this.buffer = buffer;
        // A null sink is rejected at construction, so every later call may use it directly.
        if (sink != null) {
            this.sink = sink;
        } else {
            Logger2.throwNullPointer("sink == null");
            throw null;
        }
    }

    /**
     * Sends only the byte count that completeSegmentByteCount reports. After a small write that
     * fills no whole segment, that count is 0 and nothing reaches the wrapped sink yet.
     */
    public final ByteSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long byteCount = buffer.completeSegmentByteCount();
            if (byteCount > 0) {
                this.sink.write(buffer, byteCount);
            }
            return this;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final void close() {
        Throwable error;
        ByteSink2 sink = this.sink;
        if (!this.closed) {
            error = null;
            // The remaining bytes are drained first, because once the wrapped sink is closed they
            // could no longer be written.
            try {
                Buffer buffer = this.buffer;
                long size = buffer.size;
                if (size > 0) {
                    sink.write(buffer, size);
                }
            } catch (Throwable e) {
                error = e;
            }
            // The wrapped sink is closed even when the drain above threw. A close error is kept
            // only if no earlier error exists.
            try {
                sink.close();
            } catch (Throwable e) {
                if (error == null) {
                    error = e;
                }
            }
            // The flag is set before any error is rethrown, so a second close call does nothing.
            this.closed = true;
            if (error != null) {
                Charset charset = ArrayChecks.charset;
                // The first error goes out as-is, even a checked one, through rethrowUnchecked.
                throw rethrowUnchecked(error);
            }
        }
    }

    @Override
    public final void flush() {
        ByteSink2 sink;
        // Unlike emitCompleteSegments, this writes every buffered byte, including a partial
        // segment, and then flushes the wrapped sink.
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long size = buffer.size;
            sink = this.sink;
            if (size > 0) {
                sink.write(buffer, size);
            }
            sink.flush();
            return;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
    }

    @Override
    public final Buffer buffer() {
        return this.buffer;
    }

    @Override
    public final long writeAll(ByteSource source) {
        // The cast means any source that is not a ForwardingSource2 fails with ClassCastException.
        ForwardingSource2 forwardingSource2 = (ForwardingSource2) source;
        long total = 0;
        while (true) {
            // Reads up to 8192 bytes per pass into the buffer until -1. For example, reads of
            // 8192, 8192 and 3616 followed by -1 return 20000.
            long read = forwardingSource2.read2(this.buffer, 8192L);
            if (read == -1) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    @Override
    public final ByteSink writeUtf8(String str) {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            int length = str.length();
            // The whole string, from index 0 to its length, is encoded into the buffer.
            buffer.appendUtf8(0, length, str);
            emitCompleteSegments();
            return this;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final ByteSink writeByteString(ByteString byteString) {
        if (!this.closed) {
            if (byteString != null) {
                byteString.writeTo(this.buffer);
                emitCompleteSegments();
                return this;
            }
            HttpClientFactory.throwIllegalArgumentOnly("byteString == null");
            return null;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final ByteSink writeDecimalLong(long value) {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            buffer.appendDecimalLong(value);
            emitCompleteSegments();
            return this;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final ByteSink writeRange(int offset, byte[] bytes, int byteCount) {
        if (!this.closed) {
            this.buffer.write(bytes, offset, byteCount);
            emitCompleteSegments();
            return this;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final Timeout timeout() {
        // Timeouts are those of the wrapped sink; this class has none of its own.
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public final ByteSink writeLongLe(long value) {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            buffer.appendLongLe(value);
            emitCompleteSegments();
            return this;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final ByteSink write(byte[] bytes) {
        if (!this.closed) {
            if (bytes != null) {
                int length = bytes.length;
                this.buffer.write(bytes, 0, length);
                emitCompleteSegments();
                return this;
            }
            HttpClientFactory.throwIllegalArgumentOnly("source == null");
            return null;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final ByteSink writeByte(int i) {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            buffer.appendByte(i);
            emitCompleteSegments();
            return this;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final ByteSink writeInt(int i) {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            buffer.appendInt(i);
            emitCompleteSegments();
            return this;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final ByteSink writeShort(int i) {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            buffer.appendShort(i);
            emitCompleteSegments();
            return this;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
        return null;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
            return;
        }
        HttpClientFactory.throwIllegalStateMessage("closed");
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
