/*
 * Periodically removes entries whose expirationTime, a System.nanoTime value, has passed. Each
 * such entry leaves the pending queue and is then removed from expiryHandler. Without a time unit,
 * no executor is made and nothing calls run on a schedule.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** Expires tasks using a {@link ScheduledExecutorService}. */
public final class ExpiryScheduler implements Runnable {
  public final ScheduledFuture<?> scheduledTask;
  public final ScheduledExecutorService executor;
  public final TaskQueue expiryHandler;
  public final ThreadFactory threadFactory;
  public final ConcurrentLinkedQueue<ExpiringWorker> pending;
  public final long delayNanos;

  public ExpiryScheduler(long period, TimeUnit unit, ThreadFactory threadFactory) {
    this.delayNanos = (unit == null) ? 0L : unit.toNanos(period);
    this.pending = new ConcurrentLinkedQueue<ExpiringWorker>();
    this.expiryHandler = new TaskQueue((byte) 0);
    this.threadFactory = threadFactory;

    ScheduledExecutorService executor = null;
    ScheduledFuture<?> scheduledTask = null;
    if (unit != null) {
      // Runs on one thread from ConfigHolder.threadFactory; the factory passed in is only stored
      // in threadFactory.
      executor = Executors.newScheduledThreadPool(1, ConfigHolder.threadFactory);
      // The first check runs one period after construction, and each later check runs a period
      // after the previous one ends.
      scheduledTask = executor.scheduleWithFixedDelay(this, delayNanos, delayNanos, TimeUnit.NANOSECONDS);
    }
    this.executor = executor;
    this.scheduledTask = scheduledTask;
  }

  @Override public void run() {
    final ConcurrentLinkedQueue<ExpiringWorker> SCHEDULED_QUEUE = pending;
    final TaskQueue EXPIRY_EXECUTOR = this.expiryHandler;

    if (!SCHEDULED_QUEUE.isEmpty()) {
      final long currentNano = System.nanoTime();
      for (ExpiringWorker entry : SCHEDULED_QUEUE) {
        // Stops at the first entry not yet due, so the entries queued behind it wait until it
        // expires; this relies on entries being queued in expiry order.
        if (entry.expirationTime > currentNano) {
          return;
        }
        // Only a caller whose remove succeeds passes the entry on, so expiryHandler removes it
        // once.
        if (SCHEDULED_QUEUE.remove(entry)) {
          EXPIRY_EXECUTOR.remove(entry);
        }
      }
    }
  }
}
