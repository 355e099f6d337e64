/*
 * A scheduler backed by one single-threaded scheduled executor. Direct tasks run wrapped in a
 * FutureRunner, and every worker from createWorker shares that same executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends RequestSource {

    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<ScheduledExecutorService>();
    public static final NamedThreadFactory2 threadFactory;

    static {
        Executors.newScheduledThreadPool(0).shutdown();

        // The priority is read from the system property and clamped to the range 1 to 10, with
        // Thread.NORM_PRIORITY (5) as the default. For example, 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));

        threadFactory = new NamedThreadFactory2(priority, "RxSingleScheduler", true);
    }

    public SingleScheduler() {
        boolean purgeEnabled = SchedulerPurger.purgeEnabled;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);

        // When purging is enabled, the pool is recorded in SchedulerPurger.pools.
        if (purgeEnabled ) {
            if (service instanceof ScheduledThreadPoolExecutor) {
                SchedulerPurger.pools.put((ScheduledThreadPoolExecutor) service, service);
            }
        }

        // lazySet publishes the executor without a full memory barrier.
        executor.lazySet(service);
    }

    @Override
    public final Disposable2 scheduleDirect(Runnable run) {
        FutureRunner decoratedRun = new FutureRunner(run);
        try {
            // The future is stored in the runner, so the returned handle can reach the submitted
            // task.
            decoratedRun.setFuture(executor.get().submit(decoratedRun));
            return decoratedRun;
        } catch (RejectedExecutionException ex) {
            // A rejected submit is reported to ErrorHandler, and EmptyQueue.INSTANCE is returned
            // instead of throwing.
            ErrorHandler.onError(ex);
            return EmptyQueue.INSTANCE;
        }
    }

    @Override
    public final TimedExecutor createWorker() {
        return new SingleWorker(executor.get());
    }
}
