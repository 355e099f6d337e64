/*
 * Runs a ResultTask, stores its return value in the shared AtomicReference, then marks the work
 * finished by clearing busy and signalling one waiter on doneCondition while holding the shared
 * lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class BlockingTaskRunnable implements Runnable {
    public final ResultTask task;
    public final AtomicReference result;
    public final AtomicBoolean busy;
    public final Condition doneCondition;
    public final ReentrantLock lock;

    public BlockingTaskRunnable(final AtomicReference result, final ResultTask task, final ReentrantLock lock,
            final AtomicBoolean busy, final Condition condition) {
        this.result = result;
        this.task = task;
        this.lock = lock;
        this.busy = busy;
        doneCondition = condition;
    }

    @Override
    public final void run() {
        try {
            // If the task throws, the exception is dropped and result keeps its earlier value, but
            // busy is still cleared and a waiter still signalled below.
            result.set(task.call());
        } catch (Exception ignored) { }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            busy.set(false);
            doneCondition.signal();
        } finally {
            lock.unlock();
        }
    }
}
