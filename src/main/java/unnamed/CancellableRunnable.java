/*
 * Runs a wrapped task while recording the running thread, then cancels through the executor in a
 * finally block, so cancellation happens whether the task returns or throws.
 */
package unnamed;

public final class CancellableRunnable implements Runnable, Disposable2 {
    public final Runnable task;
    public final TimedExecutor executor;
    public Thread runner;

    public CancellableRunnable(final Runnable task, final TimedExecutor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public final void cancelTask() {
        // On the running thread with an ExecutorWorker executor, that worker's executor is shut
        // down only once, guarded by its disposed flag; in every other case the executor's own
        // cancelTask is used.
        if (this.runner == Thread.currentThread() && this.executor instanceof ExecutorWorker) {
            final ExecutorWorker worker = (ExecutorWorker) this.executor;
            if (!worker.disposed) {
                worker.disposed = true;
                worker.executor.shutdown();
            }
        }
        else {
            this.executor.cancelTask();
        }
    }

    @Override
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        }
        finally {
            this.cancelTask();
            this.runner = null;
        }
    }
}
