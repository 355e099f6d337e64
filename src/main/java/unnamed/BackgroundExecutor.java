/*
 * Shares one pool for background tasks: with zero core threads, one thread drains the 2048-slot
 * queue, a second and third thread start only once the queue is full, and tasks beyond that are
 * silently dropped.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(2048), new ThreadPoolExecutor.DiscardPolicy());

}
