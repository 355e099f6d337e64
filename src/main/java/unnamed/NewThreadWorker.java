/*
 * Runs tasks on a single-thread scheduled executor built from the supplied thread factory,
 * registering it in SchedulerPurger.executorsByKey when purging is enabled. schedule and execute
 * both go through scheduleActual, which wraps the task in a ScheduledRunnable2, optionally
 * registers it with a TaskQueue parent and submits it. After dispose shuts the executor down,
 * schedule returns EmptyQueue.INSTANCE instead of submitting.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class NewThreadWorker extends TimedExecutor {

    //线程池
    public final ScheduledExecutorService executor;

    /**
     * Volatile so a dispose on one thread is seen by threads calling schedule.
     */
    public volatile boolean disposed;

    public NewThreadWorker(ThreadFactory threadFactory) {
        boolean b = SchedulerPurger.purgeEnabled;
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
        if (SchedulerPurger.purgeEnabled && executor instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor stpe = (ScheduledThreadPoolExecutor) executor;
            SchedulerPurger.executorsByKey.put(stpe, executor);
        }
    }

    @Override
    public final Disposable2 schedule(Runnable run, TimeUnit unit) {
        if (disposed) {
            return EmptyQueue.INSTANCE;
        }
        return scheduleActual(run, unit, null);
    }

    @Override
    public final void execute(Runnable run) {
        schedule(run, null);
    }

    public final ScheduledRunnable2 scheduleActual(final Runnable run, TimeUnit unit, TaskQueue parent) {
        final ScheduledRunnable2 sr = new ScheduledRunnable2(run,parent);
        if(parent != null){
            // When the parent refuses the task it is returned without ever being submitted.
            if(!parent.add(sr)){
                return sr;
            }
        }

        try {
            sr.setFuture(executor.submit((Callable) sr));
        } catch (RejectedExecutionException ex) {
            // On rejection, for example after shutdownNow, the task is taken back out of its
            // parent and the exception goes to ErrorReporter; the unsubmitted wrapper is still
            // returned.
            if (parent != null) {
                parent.delete(sr);
            }
            ErrorReporter.onError(ex);
        }
        return sr;
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }
}
