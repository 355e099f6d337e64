/*
 * Sets and reads a TLS socket's protocol list through two reflected methods supplied by the
 * caller. The setter is invoked on the socket's SSLParameters and the getter on the socket itself.
 * A reflection failure from either call surfaces as an AssertionError.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Android22Platform extends jq0
{
    public final Method setProtocolsMethod;
    public final Method getProtocolsMethod;

    public Android22Platform(Method set_protocols_method, Method get_protocols_method)
    {
        this.setProtocolsMethod = set_protocols_method;
        this.getProtocolsMethod = get_protocols_method;
    }

    @Override
    public final void d(SSLSocket ssl_socket, String hostname, List protocols)
    {
        try
        {
            // The setter acts on this parameters object rather than the socket, so the object is
            // written back with setSSLParameters afterwards.
            SSLParameters param = ssl_socket.getSSLParameters();
            ArrayList protocols_array = jq0.b(protocols);
            setProtocolsMethod.invoke(param, new Object[] { protocols_array.toArray(new String[protocols_array.size()]) });
            ssl_socket.setSSLParameters(param);
        }
        catch (IllegalAccessException | InvocationTargetException e)
        {
            throw new AssertionError();
        }
    }

    @Override
    public final String f(SSLSocket ssl_socket)
    {
        try
        {
            String protocol = (String) getProtocolsMethod.invoke(ssl_socket, (Object[]) null);
            // An empty result is treated like no result, so callers get either a non-empty
            // protocol or null.
            if (protocol != null && !protocol.equals(""))
                return protocol;
            else
                return null;
        }
        catch (IllegalAccessException | InvocationTargetException e)
        {
            throw new AssertionError();
        }
    }
}
