/*
 * Reads bytes into a segmented buffer in one of two modes fixed by the constructor. Mode 1 fills
 * the buffer's tail segment straight from an InputStream. Mode 0 forwards reads and closes to
 * another source of this type and brackets each call with an async timeout. The two Object fields
 * swap roles between the modes, so every method switches on mode before casting them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ForwardingSource2 implements x51
{
    // 0: delegates to another source under an async timeout, 1: reads from an InputStream
    public final byte mode;
    /**
     * Holds the InputStream in mode 1 and the d20 timeout in mode 0.
     */
    public final Object stream;
    /**
     * Holds the aa1 timeout in mode 1 and the wrapped source in mode 0.
     */
    public final Object upstream;

    public ForwardingSource2(aa1 timeout, InputStream input)
    {
        this.mode = 1;
        this.upstream = timeout;
        this.stream = input;
    }

    public ForwardingSource2(d20 async_timeout, ForwardingSource2 source)
    {
        this.mode = 0;
        this.stream = async_timeout;
        this.upstream = source;
    }

    @Override
    public final long a(cb buffer, long byte_count) throws IOException
    {
        switch (mode) {
            case 0:
            {
                d20 async_timeout = (d20) stream;
                // Each i() is paired with exactly one j call: j(true) after a normal return, or
                // j(false) from the Throwable handler, which also catches the IOException rethrown
                // just below.
                async_timeout.i();
                long read_count;
                try
                {
                    try
                    {
                        read_count = ((ForwardingSource2) upstream).a(buffer, byte_count);
                    }
                    catch (IOException e)
                    {
                        // When k() reports true, the IOException is replaced by what l(e) returns;
                        // otherwise it is rethrown unchanged.
                        throw async_timeout.k() ? async_timeout.l(e) : e;
                    }
                }
                catch (Throwable e)
                {
                    async_timeout.j(false);
                    throw e;
                }
                async_timeout.j(true);
                return read_count;
            }
            default:
                try
                {
                    ((aa1) upstream).f();
                    w21 tail = buffer.F(1);
                    // A read never crosses the 8192-byte segment end: with tail.c at 8000 and
                    // byte_count 1000, only 192 bytes are requested.
                    int new_bytes = (int) Math.min(byte_count, 8192 - tail.c);
                    int read_byte_count = ((InputStream) stream).read(tail.a, tail.c, new_bytes);
                    // At end of stream this returns -1 and leaves both the segment and the buffer
                    // counter untouched.
                    if (read_byte_count == -1)
                        return -1L;
                    // The segment limit and the buffer's b counter advance by the same count, so
                    // the two stay consistent.
                    tail.c += read_byte_count;
                    buffer.b += read_byte_count;
                    return read_byte_count;
                }
                catch (AssertionError e)
                {
                    // Only an AssertionError that has a cause and a message containing
                    // "getsockname failed" becomes an IOException; any other AssertionError
                    // propagates as is.
                    if (e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed"))
                        throw new IOException(e);
                    else
                        throw e;
                }
        }
    }

    @Override
    public final void close() throws IOException
    {
        switch (mode) {
            case 0:
            {
                d20 async_timeout_request = (d20) stream;
                try
                {
                    try
                    {
                        ((ForwardingSource2) upstream).close();
                    }
                    catch (IOException e)
                    {
                        throw async_timeout_request.k() ? async_timeout_request.l(e) : e;
                    }
                }
                catch (Throwable e)
                {
                    async_timeout_request.j(false);
                    throw e;
                }
                async_timeout_request.j(true);
                return;
            }
            default:
                ((InputStream) stream).close();
                return;
        }
    }

    @Override
    public final aa1 timeout()
    {
        switch (mode) {
            case 0:
                return (d20) stream;
            default:
                return (aa1) upstream;
        }
    }

    @Override
    public final String toString()
    {
        switch (mode) {
            case 0:
                return "AsyncTimeout.source(" + (ForwardingSource2) upstream + ")";
            default:
                return "source(" + (InputStream) stream + ")";
        }
    }
}
