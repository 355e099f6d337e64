/*
 * Picks the TLS connection spec for a socket from an ordered list, resuming after the last spec
 * used so that each retry tries a later one. chooseSpec stores the next start index in nextIndex
 * and sets fallbackPossible. It then applies the chosen spec through OkHttpInternal with the
 * fallback flag, which this class only reads.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;

public final class ConnectionSpecChooser {
    public boolean fallback;
    public boolean fallbackPossible;
    public int nextIndex = 0;
    public final List<ConnectionSpec> specs;

    public ConnectionSpecChooser(List<ConnectionSpec> list) {
        this.specs = list;
    }

    /**
     * Take specs [A, B, C] where A is incompatible. The first call returns B, sets nextIndex to 2
     * and sets fallbackPossible true. The next call returns C with fallbackPossible false. A third
     * throws UnknownServiceException naming the specs and the socket's enabled protocols.
     */
    public final ConnectionSpec chooseSpec(SSLSocket socket) throws UnknownServiceException {
        int i = this.nextIndex;
        List<ConnectionSpec> list = this.specs;
        int size = list.size();
        int i2 = i;
        ConnectionSpec connectionSpec = null;
        while (true) {
            if (i2 >= size) {
                break;
            }
            ConnectionSpec connectionSpec2 = (ConnectionSpec) list.get(i2);
            if (connectionSpec2.isCompatible(socket)) {
                this.nextIndex = i2 + 1;
                connectionSpec = connectionSpec2;
                break;
            }
            i2++;
        }
        if (connectionSpec == null) {
            String append = new StringBuilder("Unable to find acceptable protocols. isFallback=").append(this.fallback).append(", modes=").append(this.specs).append(", supported protocols=").append(Arrays.toString(socket.getEnabledProtocols())).toString();
            throw new UnknownServiceException(append);
        }
        // a fallback is possible if any later spec is still compatible with the socket
        int i3 = this.nextIndex;
        List<ConnectionSpec> list2 = this.specs;
        boolean isFallbackPossible = false;
        for (int i4 = i3; i4 < list2.size(); i4++) {
            if (((ConnectionSpec) list2.get(i4)).isCompatible(socket)) {
                isFallbackPossible = true;
                break;
            }
        }
        this.fallbackPossible = isFallbackPossible;
        OkHttpInternal.instance.applyConnectionSpec(connectionSpec, socket, this.fallback);
        return connectionSpec;
    }

}
