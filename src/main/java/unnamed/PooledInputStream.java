/*
 * InputStream wrapper over a jx0, with instances taken from and returned to a shared pool. obtain
 * takes a pooled instance or makes a new one, then sets its source; recycle clears the instance
 * and puts it back, and it must not be used until it is obtained again. Read and skip failures are
 * not thrown but stored in exception, so callers must check it after a -1 or 0 result.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    public static final ArrayDeque POOL = new ArrayDeque(0);
    public jx0 source;
    public IOException exception;

    public static PooledInputStream obtain(jx0 source) {
        PooledInputStream in;
        // Only the pool access is locked; the source is set outside the lock, on an instance
        // already removed from the pool.
        synchronized (POOL) {
            in = (PooledInputStream) POOL.poll();
        }
        if (in == null) {
            in = new PooledInputStream();
        }
        in.source = source;
        return in;
    }

    @Override
    public final int available() {
        return this.source.available();
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    public final void recycle() {
        this.exception = null;
        this.source = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public final void mark(int readlimit) {
        this.source.mark(readlimit);
    }

    @Override
    public final boolean markSupported() {
        // Fails with NullPointerException when no source is set.
        this.source.getClass();
        return true;
    }

    @Override
    public final int read(byte[] b) {
        try {
            return this.source.read(b);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.source.reset();
    }

    @Override
    public final long skip(long n) {
        try {
            return this.source.skip(n);
        } catch (IOException e) {
            this.exception = e;
            return 0;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        try {
            return this.source.read(b, off, len);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override
    public final int read() {
        try {
            return this.source.read();
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }
}
