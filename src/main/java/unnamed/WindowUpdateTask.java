/*
 * Background task, named after the stream it serves, that sends a flow-control window update for
 * one stream over a multiplexed connection's writer.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends NamedTask {
    public final int streamId;
    public final long windowSizeIncrement;
    public final MultiplexedConnection connection;

    public WindowUpdateTask(final MultiplexedConnection connection, final Object[] array, final int streamId, final long windowSizeIncrement) {
        super("OkHttp Window Update %s stream %d", array);
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final void execute() {
        // A write failure is swallowed, so a broken connection leaves this task silent.
        try {
            this.connection.writer.windowUpdate(this.streamId, this.windowSizeIncrement);
        }
        catch (IOException ex) {}
    }
}
