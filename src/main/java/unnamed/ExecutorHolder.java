/*
 * Holds a fixed pool of two threads made by AsyncThreadFactory, along with a plain lock object.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder extends BaseExecutor {

    public final Object lock = new Object();

    public final ExecutorService threadPool;

    public ExecutorHolder() {

        threadPool = Executors.newFixedThreadPool(2,new AsyncThreadFactory(
                (byte) 0));
    }
}
