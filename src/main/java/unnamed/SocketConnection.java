/*
 * Mutable holder that groups a socket with its handshake, host, source, sink and a closed flag.
 */
package unnamed;

import java.net.Socket;

public final class SocketConnection
{
    public Socket socket;
    public ConnectionHandshake handshake;
    public String host;
    public SocketSource source;
    public SocketSink sink;
    public boolean closed;
}
