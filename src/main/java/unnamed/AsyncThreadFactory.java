/*
 * Thread factory whose naming depends on a mode byte fixed at construction. Mode 0 names threads
 * "arch_disk_io_N", and any other mode uses "ModernAsyncTask #N", with N drawn from a per-factory
 * atomic counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncThreadFactory implements ThreadFactory {
    public final byte mode;
    public final AtomicInteger counter;

    public AsyncThreadFactory(byte mode) {
        this.mode = mode;
        // Mode 1 numbers threads from 1, and every other mode numbers them from 0.
        if (mode != 1) {
            this.counter = new AtomicInteger(0);
        } else {
            this.counter = new AtomicInteger(1);
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (mode) {
            case 0:
                Thread t = new Thread(r);
                t.setName(String.format("arch_disk_io_%d", this.counter.getAndIncrement()));
                return t;
            case 1:
            default:
                return new Thread(r, "ModernAsyncTask #" + this.counter.getAndIncrement());
        }
    }
}
