/*
 * Wraps a ByteSource and passes reads, close and timeout straight to it; subclasses can override
 * read or close to add behaviour, while timeout and toString stay fixed.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ByteSource {
    public final ByteSource delegate;

    public ForwardingSource(ByteSource delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        // the delegate is asked for the requested number of bytes
        return delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public final Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public final String toString() {
        // A subclass named Counting wrapping X prints as Counting(X's own text).
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
