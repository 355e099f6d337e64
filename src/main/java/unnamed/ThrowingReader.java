/*
 * A Reader that must never be used: both read and close throw AssertionError.
 */
package unnamed;

import java.io.Reader;

public final class ThrowingReader extends Reader {
    @Override
    public final void close() {
        throw new AssertionError();
    }

    @Override
    public final int read(char[] b, int off, int len) {
        throw new AssertionError();
    }
}
