/*
 * Hooks into okhttp internals, reached through one static instance. The header helpers add lines
 * leniently. The connection helpers scan a ConnectionPool's connections either to attach an
 * allocation to a reusable connection or to move it onto another pooled HTTP/2 connection.
 */
package unnamed;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.Iterator;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Route;

public abstract class OkHttpInternal {

    public static OkHttpInternal instance;

    public abstract void applyConnectionSpec(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public void addLenientHeader(Headers.Builder builder, String line) {
        // The search starts at index 1 so a leading colon stays part of the name: ":path:/x" gives
        // name ":path" and value "/x", while "a:b" gives "a" and "b".
        int indexOf = line.indexOf(":", 1);
        if (indexOf != -1) {
            builder.addLenient(line.substring(0, indexOf), line.substring(indexOf + 1));
        } else if (line.startsWith(":")) {
            builder.addLenient("", line.substring(1));
        } else {
            builder.addLenient("", line);
        }
    }

    public void addHeader(Headers.Builder builder, String name, String value) {
        builder.addLenient(name, value);
    }

    /**
     * Returns null if no other pooled connection is eligible for the address and has an HTTP/2
     * connection. The move is allowed only while the allocation has no codec and its connection
     * holds just this one allocation; otherwise it throws IllegalStateException. The allocation's
     * reference is moved to the found connection, and the socket from deallocate is returned.
     */
    public Socket deduplicate(ConnectionPool connectionPool, Address address, ConnectionAllocation connectionAllocation) {
        RealConnection realConnection;
        Iterator it = connectionPool.connections.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            realConnection = (RealConnection) it.next();
            if (realConnection.isEligible(address, null) && realConnection.http2Connection != null && realConnection != connectionAllocation.connection()) {
                break;
            }
        }
        if (connectionAllocation.codec == null && connectionAllocation.connection.allocations.size() == 1) {
            Reference reference = (Reference) connectionAllocation.connection.allocations.get(0);
            Socket socket = connectionAllocation.deallocate(true, false, false);
            connectionAllocation.connection = realConnection;
            realConnection.allocations.add(reference);
            return socket;
        }
        throw new IllegalStateException();
    }

    /**
     * Attaches the allocation to the first connection eligible for the address and route,
     * recording an AllocationReference with its call stack trace. A match when the allocation
     * already has a connection throws IllegalStateException; no match returns null.
     */
    public RealConnection getPooledConnection(ConnectionPool connectionPool, Address address, ConnectionAllocation connectionAllocation, Route route) {
        Iterator it = connectionPool.connections.iterator();
        while (it.hasNext()) {
            RealConnection next = (RealConnection) it.next();
            if (next.isEligible(address, route)) {
                if (connectionAllocation.connection != null) {
                    throw new IllegalStateException();
                }
                connectionAllocation.connection = next;
                connectionAllocation.connection.allocations.add(new AllocationReference(connectionAllocation, connectionAllocation.callStackTrace));
                return next;
            }
        }
        return null;
    }

    public MultiModeCallback routeDatabase(ConnectionPool connectionPool) {
        return connectionPool.routeDatabase;
    }
}
