/*
 * Cancels a pending CleanupRunnable by unlinking its node from a lock-guarded linked list, then
 * removing that node's runnable from a MainHandler.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DelayedTaskCanceller {
    public final ReentrantLock lock = new ReentrantLock();
    public final CleanerNode queue = new CleanerNode(lock, null);
    public final MainHandler handler = new MainHandler();

    public final void cancelTasksFor(CleanupRunnable task) {
        TaggedRunnable r = null;
        Lock lock = queue.lock;
        lock.lock();

        try {
            // Matches by identity and stops at the first hit, so at most one node is unlinked;
            // with no match nothing is removed.
            for (CleanerNode i = queue.next; i != null; i = i.next) {
                if (i.task == task) {
                    r = i.unlink();
                    break;
                }
            }
        } finally {
            lock.unlock();
        }

        // The handler is called only after the lock is released.
        if (r != null) {
            this.handler.removeCallbacks(r);
        }
    }
}
