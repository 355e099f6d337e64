/*
 * Hands one stream's received bytes to callers. It blocks until data arrives, the stream finishes
 * or is closed, or an error code is set, and it schedules flow-control window updates as bytes are
 * consumed. read2 and close both synchronize on connection, and close wakes waiting readers with
 * notifyAll. Consumed bytes are counted per stream under that lock and per connection under
 * connection.connection's lock. Each count is sent as a WindowUpdateTask on the shared executor
 * once it reaches half the initial window.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ThreadPoolExecutor;

public final class StreamSource implements ByteSource {
    public final DrawConfig connection;
    public final Buffer readBuffer;
    public final Buffer receiveBuffer;
    public final long maxByteCount;
    public boolean closed;
    public boolean finished;

    @Override
    public final long read2(Buffer sink, long byteCount) {
        try {
            long receivedByteCount;
            synchronized (connection) {
                DrawConfig stream = connection;

                // The wait is bracketed by the read timeout's enter and exit, including when the
                // wait throws.
                stream.readTimeout.enter();
                try {
                    while (this.receiveBuffer.size == 0 && !this.finished && !this.closed && stream.errorCode == 0) {
                        try {
                            stream.wait();
                        } catch (InterruptedException e) {
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    stream.readTimeout.exit();
                }

                // The wait ends normally only on data, finish, close or an error code. Once close
                // and error are ruled out, an empty buffer means the stream finished, so -1
                // signals the end of data.
                if (this.closed) {
                    throw new IOException("stream closed");
                } else if (stream.errorCode != 0) {
                    throw new StreamResetException(stream.errorCode);
                } else {
                    if (this.receiveBuffer.size == 0) {
                        return -1;
                    }
                    // At most 8192 bytes, and no more than byteCount, are handed over per call.
                    receivedByteCount = this.receiveBuffer.read(sink, Math.min(Math.min(8192, this.receiveBuffer.size), byteCount));

                    stream.unacknowledgedBytesRead += receivedByteCount;
                    // The threshold is half the initial window using integer division, so 65535
                    // gives 32767. The counter restarts at 0 once an update is queued.
                    if (stream.unacknowledgedBytesRead >= ((long) (stream.connection.settings.getInitialWindowSize() / 2))) {
                        StreamConnection streamConnection = stream.connection;
                        ThreadPoolExecutor executor = StreamConnection.executor;
                        Object[] formatArgs = {streamConnection.hostName, stream.id};
                        executor.execute(new WindowUpdateTask(streamConnection, formatArgs, stream.id, stream.unacknowledgedBytesRead));
                        stream.unacknowledgedBytesRead = 0;
                    }
                }
            }

            // Runs after the stream lock is released, so the two locks are not held together here;
            // stream id 0 marks the connection-wide update.
            synchronized (connection.connection) {
                StreamConnection streamConnection = connection.connection;
                streamConnection.unacknowledgedBytesRead += receivedByteCount;
                if (streamConnection.unacknowledgedBytesRead >= ((long) (streamConnection.settings.getInitialWindowSize() / 2))) {
                    ThreadPoolExecutor executor = StreamConnection.executor;
                    Object[] formatArgs = {streamConnection.hostName, 0};
                    executor.execute(new WindowUpdateTask(streamConnection, formatArgs, 0, streamConnection.unacknowledgedBytesRead));
                    connection.connection.unacknowledgedBytesRead = 0;
                }
            }
            return receivedByteCount;
        } catch (Throwable thrown) {
            // Checked IOExceptions from above propagate unchanged, though read2 declares none.
            throw sneakyThrow(thrown);
        }
    }

    public StreamSource(DrawConfig connection, long maxByteCount) {
        this.connection = connection;
        this.readBuffer = new Buffer();
        this.receiveBuffer = new Buffer();
        this.maxByteCount = maxByteCount;
    }

    @Override
    public final Timeout timeout() {
        return this.connection.readTimeout;
    }

    @Override
    public final void close() {
        synchronized (this.connection) {
            this.closed = true;
            // Buffered data is dropped and waiting readers wake, after which read2 throws "stream
            // closed".
            this.receiveBuffer.clear();
            this.connection.notifyAll();
        }
        this.connection.cancelStreamIfNecessary();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
