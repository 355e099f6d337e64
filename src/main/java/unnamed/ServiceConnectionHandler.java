/*
 * On connection it wraps itself and the binder in a tagged task and runs it on a shared static
 * pool instead of the callback thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceConnectionHandler implements ServiceConnection {

    /**
     * Bounded to a capacity of one element.
     */
    public final LinkedBlockingQueue pending = new LinkedBlockingQueue<>(1);
    public boolean connected = false;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        TaggedRunnable runnable = new TaggedRunnable(this, binder, (byte)17, false);
        executor.execute(runnable);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        System.currentTimeMillis();
    }

    public static final ThreadPoolExecutor executor;
    static {
        // With a core size of 0, the pool runs one thread and queues further tasks until the 2048
        // slots fill; only then does it grow to 3 threads. Beyond that, new tasks are dropped
        // without notice, and idle threads end after 60 seconds.
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(2048);
        executor = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, workQueue, new ThreadPoolExecutor.DiscardPolicy());
    }

}
