/*
 * Creates worker threads in one of two modes chosen by type: mode 0 hands the runnable to Glide's
 * FIFO thread factory, and any other mode builds a plain Thread and names it itself. Both modes
 * share mCounter, advancing it once per thread.
 */
package unnamed;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        final String name;
        final Thread result;
        switch (type) {
            case 0:
                name = "fifo-pool-thread-" + mCounter;
                result = fifoFactory.newThread(runnable);

                mCounter++;

                break;
            default:
                result = new Thread(runnable);
                // The counter is read before it is incremented, so the first thread is
                // global-holder-worker-0.
                result.setName("global-holder-worker-" + mCounter++);
                break;
        }
        return result;
    }

    /**
     * 0 names threads for the FIFO pool, any other value for global holder workers
     */
    public final byte type;
    public int mCounter = 0;
    /** Glide's own factory: background-priority threads named fifo-pool-thread-N from 0. */
    public final ThreadFactory fifoFactory = new FifoPriorityThreadPoolExecutor.DefaultThreadFactory();

    public PoolThreadFactory(byte type) {
        this.type = type;
    }

}
