/*
 * Pairs a ReentrantLock with a mutable int count field.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockCounter {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
