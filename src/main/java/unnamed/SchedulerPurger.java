/*
 * Sets up, during class initialisation, a single background thread that runs a CleanupRunnable at
 * a fixed rate. The system properties rx2.purge-enabled and rx2.purge-period-seconds decide
 * whether it starts and how many seconds separate runs, defaulting to enabled and 1. The period is
 * read only when purging is enabled. A compare-and-set loop ensures that only one live executor
 * ends up in purgeService. The executors map is declared for shared use, but this class never
 * touches it.
 */
package unnamed;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurger {

    public static final boolean purgeEnabled;
    public static final int purgePeriod;
    public static final AtomicReference<ScheduledExecutorService> purgeService = new AtomicReference<ScheduledExecutorService>();

    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

    static {
        boolean purgeEnable = true;
        int purgePeriod2 = 1;

        Properties properties = System.getProperties();
        if (properties.containsKey("rx2.purge-enabled")) {
            // Boolean.getBoolean is true only for the text "true", ignoring case, so a value such
            // as "yes" turns purging off.
            purgeEnable = Boolean.getBoolean("rx2.purge-enabled");
        }

        if (purgeEnable && properties.containsKey("rx2.purge-period-seconds")) {
            // Integer.getInteger falls back to 1 for text that is not an int, so "5" gives 5
            // seconds and "abc" gives 1. The period must be positive, or scheduleAtFixedRate
            // throws.
            purgePeriod2 = Integer.getInteger("rx2.purge-period-seconds", 1).intValue();
        }

        purgeEnabled = purgeEnable;
        purgePeriod = purgePeriod2;

        // Start the purge thread unless a running one is already installed
        if (purgeEnabled) {
            for (;;) {
                ScheduledExecutorService curr = purgeService.get();
                if (curr != null) {
                    if (!curr.isShutdown()) {
                        break;
                    }
                }

                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new NamedThreadFactory2("RxSchedulerPurge"));
                // Succeeds only if no other thread has replaced curr in the meantime. The loser
                // shuts down its own executor and tries again.
                if (purgeService.compareAndSet(curr, next)) {
                    ScheduledExecutorService set = next;

                    set.scheduleAtFixedRate(new CleanupRunnable((byte) 3), purgePeriod, purgePeriod, TimeUnit.SECONDS);

                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }

}
