/*
 * Task bound to one stream id of a connection; the constructor used decides what a() does.
 * Request-built tasks (mode 0) and header-built tasks (mode 1) call y(streamId, 6) on the
 * connection's p, then drop the id from r. Reset-built tasks (mode 2) only drop the id. Every
 * removal from r happens under the connection's monitor.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class PushTask extends pj0 {
	public final y10 connection;
	public final int streamId;
	public final byte mode;

	private final void sendReset() {
		y10 connection = this.connection;
		connection.i.getClass();
		// An IOException from the write is swallowed and also skips the removal, so the id stays
		// in r.
		try {
			connection.p.y(streamId, 6);
			synchronized (connection) {
				connection.r.remove(Integer.valueOf(streamId));
			}
		} catch (IOException e) {
			// ignored
		}
	}

	private final void sendCancel() {
		y10 connection = this.connection;
		connection.i.getClass();
		try {
			connection.p.y(streamId, 6);
			synchronized (connection) {
				connection.r.remove(Integer.valueOf(streamId));
			}
		} catch (IOException e) {
			// ignored
		}
	}

	@Override
	public final void a() {
		switch (mode) {
		case 0:
			sendReset();
			return;
		case 1:
			sendCancel();
			return;
		default:
		}
		y10 connection = this.connection;
		connection.i.getClass();
		synchronized (connection) {
			connection.r.remove(Integer.valueOf(streamId));
		}
	}

	public PushTask(y10 connection, Object[] args, int i, ArrayList list, boolean z) {
		super("OkHttp %s Push Headers[%s]", args);
		mode = 1;
		this.connection = connection;
		this.streamId = i;
	}

	public PushTask(y10 connection, Object[] args, int i, ArrayList list) {
		super("OkHttp %s Push Request[%s]", args);
		mode = 0;
		this.connection = connection;
		this.streamId = i;
	}

	public PushTask(y10 connection, Object[] args, int i, int i2) {
		super("OkHttp %s Push Reset[%s]", args);
		mode = (byte) 2;
		this.connection = connection;
		this.streamId = i;
	}
}
