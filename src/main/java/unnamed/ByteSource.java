/*
 * A closeable source that reads up to a byte count into a Buffer and exposes its Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSource extends Closeable {
    long read2(Buffer buffer, long byteCount);

    Timeout timeout();
}
