/*
 * Runs runnables on an Android Handler with no delay, tagging each posted message with this worker
 * as its obj. That tag lets dispose drop every pending message in one call. Once disposed is set,
 * schedule returns the shared EmptyQueue instead of posting.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends TimedExecutor {

    public final Handler handler;
    public volatile boolean disposed;

    @Override
    public final Disposable2 schedule(Runnable run, TimeUnit unit) {
        // NANOSECONDS is never null, so this branch does not run.
        if (TimeUnit.NANOSECONDS == null) {
            DebugLog.reportNull("unit == null");
            return null;
        }
        EmptyQueue emptyQueue = EmptyQueue.INSTANCE;
        if (this.disposed) {
            return emptyQueue;
        }
        o00 runnable = new o00(this.handler, run);
        Message obtain = Message.obtain(this.handler, runnable);
        obtain.obj = this;
        // The delay is always zero; the unit argument plays no part in it.
        this.handler.sendMessageDelayed(obtain, Math.max(0L, 0L));
        // disposed is volatile and is read again after posting because dispose may run in between;
        // in that case the callback just posted is removed and the empty result is returned.
        if (!this.disposed) {
            return runnable;
        }
        this.handler.removeCallbacks(runnable);
        return emptyQueue;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }
}
