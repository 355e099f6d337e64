/*
 * Fixed-size thread pool whose work queue is a PriorityBlockingQueue, so waiting tasks are taken
 * in comparison order rather than arrival order. newTaskFor wraps each submitted Runnable in a
 * PrioritizedFutureTask and passes it a rising sequence number from taskCount. afterExecute logs
 * failures that a finished future would otherwise keep to itself.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityThreadPool extends ThreadPoolExecutor implements AutoCloseable {

    public final AtomicInteger taskCount;

    public PriorityThreadPool(int n) {
        // Core and maximum size are both n, with zero keep-alive, so the pool runs up to n
        // threads.
        super(n, n, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), createThreadFactory());
        taskCount = new AtomicInteger();
    }

    private static PoolThreadFactory createThreadFactory() {
        PoolThreadFactory factory = new PoolThreadFactory((byte) 0);
        factory.threadCount = 0;
        return factory;
    }

    @Override
    public final void afterExecute(Runnable task, Throwable exception) {
        super.afterExecute(task, exception);
        // A Future task catches its own exception, so exception is null here. Calling get on a
        // done, uncancelled future rethrows the failure as ExecutionException so it can be logged.
        if (exception == null && task instanceof Future) {
            Future future = (Future) task;
            if (!future.isDone() || future.isCancelled())
                return;
            try {
                future.get();
            } catch (InterruptedException e) {
                ListUtils2.log(2, e);
            } catch (ExecutionException e) {
                ListUtils2.log(2, e);
            }
            return;
        }
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable task, Object v) {
        // getAndIncrement yields 0, 1, 2 and so on, one number per task created here.
        return new PrioritizedFutureTask(task, v, taskCount.getAndIncrement());
    }

    @Override
    public final void close() {
        ThreadPoolUtils.close(this);
    }
}
