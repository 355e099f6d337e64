/*
 * Worker that forwards runnables to its Scheduler's scheduleActual together with one of two
 * queues: immediateTasks for execute and timedTasks for schedule. Both queues are added to tasks,
 * the queue that dispose disposes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class SchedulerWorker extends TimedExecutor {

    public final Scheduler scheduler;

    public final TaskQueue tasks;
    public final TaskQueue immediateTasks;
    public final TaskQueue timedTasks;

    /**
     * Volatile so that a dispose on one thread stops later execute and schedule calls on other
     * threads; once set it is never cleared.
     */
    public volatile boolean disposed;

    public SchedulerWorker(Scheduler scheduler) {
        this.scheduler = scheduler;
        immediateTasks = new TaskQueue((byte) 1);
        timedTasks = new TaskQueue((byte) 0);
        tasks = new TaskQueue((byte) 1);
        tasks.add(immediateTasks);
        tasks.add(timedTasks);
    }

    /**
     * 交给 immediateTasks 执行，已取消时忽略。
     */
    @Override
    public final void execute(Runnable command) {
        if (disposed) {
            return;
        }
        scheduler.scheduleActual(command, TimeUnit.MILLISECONDS, immediateTasks);
    }

    /**
     * 交给 timedTasks 执行，已取消时返回 EmptyQueue.INSTANCE。
     */
    @Override
    public final Disposable2 schedule(Runnable command, TimeUnit unit) {
        if (disposed) {
            return EmptyQueue.INSTANCE;
        }

        // Unlike execute, this passes NANOSECONDS as the unit and returns the Disposable2 that
        // scheduleActual yields.
        return scheduler.scheduleActual(command, TimeUnit.NANOSECONDS, timedTasks);
    }

    @Override
    public final void dispose() {
        // The flag check turns a second dispose call into a no-op.
        if (!disposed) {
            disposed = true;
            tasks.dispose();
        }
    }
}
