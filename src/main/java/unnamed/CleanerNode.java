/*
 * Node of a doubly linked list guarded by a shared lock, holding a task and a TaggedRunnable built
 * from weak references to that task and to the node itself. unlink splices the node out under the
 * lock so its neighbours point past it, then returns the TaggedRunnable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CleanerNode {
    public CleanerNode next;
    public CleanerNode prev;
    public final Lock lock;
    public final Runnable task;
    public final TaggedRunnable ref;

    public CleanerNode(ReentrantLock lock, Runnable runnable) {
        this.task = runnable;
        this.lock = lock;
        this.ref = new TaggedRunnable(
            new WeakReference<>(runnable),
            new WeakReference<>(this),
            (byte) 16
        );
    }

    public final TaggedRunnable unlink() {
        Lock lock = this.lock;
        lock.lock();
        try {
            CleanerNode next = this.next;
            if (next != null) {
                next.prev = this.prev;
            }
            CleanerNode prev = this.prev;
            if (prev != null) {
                prev.next = next;
            }
            // Clearing both links makes a repeated unlink leave the list untouched.
            this.next = null;
            this.prev = null;
        } finally {
            lock.unlock();
        }
        return this.ref;
    }
}
