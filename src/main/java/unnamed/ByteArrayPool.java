/*
 * Keeps one shared pool of reusable 64 KiB byte buffers. acquireBuffer takes a buffer from the
 * queue or allocates a new one, and releaseBuffer returns it. Every queue access is guarded by
 * locking on the queue itself.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayDeque;

public final class ByteArrayPool {
    public static final int TEMP_BYTES_SIZE = 65536;
    public static final ByteArrayPool INSTANCE = new ByteArrayPool();

    public final ArrayDeque pool = new ArrayDeque(0);

    public final byte[] acquireBuffer() {
        byte[] buffer;
        synchronized (pool) {
            buffer = (byte[]) this.pool.poll();
        }
        // Allocation happens outside the lock, so callers that find the pool empty at the same
        // time each get their own new buffer.
        if (buffer == null) {
            buffer = new byte[TEMP_BYTES_SIZE];
            if (Log.isLoggable("ByteArrayPool", Log.DEBUG)) {
                Log.d("ByteArrayPool", "Created temp bytes");
            }

        }
        return buffer;
    }

    public final void releaseBuffer(byte[] bytes) {
        int length = bytes.length;
        // Only arrays of exactly TEMP_BYTES_SIZE are kept, and others are simply dropped. The pool
        // caps at 32 entries and discards further releases. A null argument throws
        // NullPointerException at bytes.length.
        if (length == TEMP_BYTES_SIZE) {
            synchronized (pool) {
                if (this.pool.size() < 32) {
                    this.pool.offer(bytes);
                }

            }
        }
    }
}
