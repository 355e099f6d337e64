package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * A FilterInputStream that limits the number of bytes that can be read.
 * <p>
 * <p>Calling {@code #mark} sets the limit to the given read limit, replacing any previous one;
 * {@code #reset} clears the limit.</p>
 * <p>
 * <p>This class does not provide any synchronization.</p>
 */
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no limit is active; any other value is the number of bytes still
     * allowed.
     */
    public int limit = Integer.MIN_VALUE;

    /**
     * Wraps {@code in} in order to enforce a limit on the number of bytes that can be read.
     *
     * @param in the {@code InputStream} to limit.
     */
    public LimitedInputStream(final PooledInputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }
        // Example: a limit of 10 with 50 bytes available reports 10.
        return Math.min(limit, super.available());
    }

    /**
     * Clamps {@code byteCount} to the remaining number of bytes in this limit, or returns -1 if
     * the limit is used up.
     */
    public long clampToLimit(final long byteCount) {
        // An exhausted limit reads as end of stream, even if the wrapped stream has more bytes.
        if (limit == 0) {
            return -1;
        } else if (limit != Integer.MIN_VALUE && byteCount > limit) {
            return limit;
        }
        return byteCount;
    }

    /**
     * Updates the limit by subtracting {@code consumed} from it.
     * <p>
     * <p>If {@code consumed} is -1, the limit is not updated.</p>
     *
     * @param consumed the number of bytes consumed.
     */
    public void consumeLimit(final long consumed) {
        if (limit != Integer.MIN_VALUE && consumed != -1) {
            limit -= consumed;
        }
    }

    /**
     * Marks the stream and limits further reads to {@code readLimit} bytes until {@code #reset}
     * is called.
     *
     * @param readLimit the number of bytes that may be consumed.
     */
    @Override
    public void mark(final int readLimit) {
        super.mark(readLimit);
        limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        // Asks for one byte; only an exhausted limit returns -1 here.
        if (clampToLimit(1) == -1) {
            return -1;
        }
        final int result = super.read();
        consumeLimit(1);
        return result;
    }

    @Override
    public int read(final byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // The cast cannot overflow, because the result is byteCount, limit or -1, all of which fit
        // in an int.
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }
        final int result = super.read(buffer, byteOffset, byteCount);
        // A -1 result at end of stream leaves the limit unchanged.
        consumeLimit(result);
        return result;
    }

    @Override
    public void reset() throws IOException {
        super.reset();
        // This rewinds the wrapped stream and lifts the limit entirely; it is not restored to its
        // value at mark.
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // When the limit is used up this returns -1 rather than a count.
        byteCount = clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }
        final long result = super.skip(byteCount);
        consumeLimit(result);
        return result;
    }
}
