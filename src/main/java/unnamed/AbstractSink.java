/*
 * Base for a ByteSource that reads through an Http1Connection. It wraps the connection sink's
 * timeout in its own ForwardingTimeout, and closeInternal ends the stream by moving the
 * connection's state from 5 to 6, detaching that timeout and reporting to the connection's
 * allocation.
 */
package unnamed;

public abstract class AbstractSink implements ByteSource {
    public final Http1Connection connection;
    public final ForwardingTimeout timeout;
    public boolean closed;

    public AbstractSink(Http1Connection connection) {
        this.connection = connection;
        this.timeout = new ForwardingTimeout(this.connection.sink.timeout());
    }


    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    /**
     * Once the state is 6, a repeated call returns without effect. Any state other than 5 or 6 is
     * passed with its value to HttpClientFactory.throwIllegalStateWithCode.
     */
    public final void closeInternal(boolean keepConnection) {
        int state = this.connection.state;
        if (state == 6) {
            return;
        }
        if (state == 5) {
            // The delegate is swapped to Timeout.NONE before its deadline and timeout are cleared,
            // so this wrapper stops forwarding to the sink's timeout; keepConnection is inverted
            // when handed to streamFinished.
            Timeout delegate = this.timeout.delegate;
            ForwardingTimeout forwardingTimeout = this.timeout;
            forwardingTimeout.delegate = Timeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            this.connection.state = 6;
            ConnectionAllocation connectionAllocation = this.connection.allocation;
            if (connectionAllocation != null) {
                connectionAllocation.streamFinished(!keepConnection, this.connection);
                return;
            }
            return;
        }
        HttpClientFactory.throwIllegalStateWithCode(this.connection.state, "state: ");
    }
}
