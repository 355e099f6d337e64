package unnamed;

import android.os.Build;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPoolUtils {

    /**
     * Shuts the pool down and blocks until it terminates, retrying the wait without limit. The
     * caller may therefore wait indefinitely.
     */
    public static void awaitShutdown(PriorityThreadPool pool) {
        boolean terminated = true;
        // On API levels above 23, the common ForkJoinPool is left running and the method returns
        // at once.
        if (Build.VERSION.SDK_INT > 23 && pool == ForkJoinPool.commonPool()) {
            return;
        }

        terminated = pool.isTerminated();
        // Bypass the whole await if executor is already terminated.
        if (!terminated) {
            boolean interrupted = false;
            pool.shutdown(); // Disable new tasks from being submitted
            // Wait a while for existing tasks to terminate
            while (!terminated) {
                try {
                    // Wait a while for existing tasks to terminate
                    terminated = pool.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ie) {
                    // Only the first interrupt forces shutdownNow; later ones just keep waiting.
                    if (!interrupted) {
                        interrupted = true;
                        // (Re-)Cancel if current thread also interrupted
                        pool.shutdownNow();
                    }
                }
            }

            if (interrupted) {
                // Preserve interrupt status
                Thread.currentThread().interrupt();
            }
        }
    }
}
