/*
 * Reads from the HTTP/1 connection's source until end of stream. Each read passes on at most 8192
 * bytes. Reaching the end sets exhausted and finishes with closeInternal(true). Closing before the
 * end finishes with closeInternal(false).
 */
package unnamed;

public final class ConnectionSource extends AbstractSink {
    public final Http1Connection upstream;
    public boolean exhausted;

    public ConnectionSource(Http1Connection connection) {
        super(connection);
        this.upstream = connection;
    }

    @Override
    public final long read2(Buffer out, long byteCount) {
        // After close, a read goes to throwIllegalStateMessage; the return of 0 below runs only if
        // that call returns.
        if (!closed) {
            // Once the end has been seen, each later read returns -1 without touching the upstream
            // source.
            if (exhausted) {
                return -1;
            }

            // Reads at most 8192 bytes per call, and never more than byteCount asks.
            long bytesRead = upstream.source.read2(out, Math.min(byteCount, 8192L));
            if (bytesRead == -1) {
                exhausted = true;
                closeInternal(true);
                return -1;
            }
            return bytesRead;
        } else {
            HttpClientFactory.throwIllegalStateMessage("closed");
            return 0;
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        // closeInternal runs here only when the stream was not read to its end, because reaching
        // the end already called it.
        if (!exhausted) {
            closeInternal(false);
        }
        closed = true;
    }
}
