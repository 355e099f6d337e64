/*
 * Scheduler worker that borrows a cached thread worker from an expiring pool and runs tasks on it,
 * tracked by its own task queue. When disposed, it hands the worker back to the pool with a fresh
 * expiry time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PooledWorker extends TimedExecutor {
   public final AtomicBoolean disposed = new AtomicBoolean();
   public final ExpiryScheduler pool;
   public final TaskQueue tasks;
   public final CachedWorker thread;

   public PooledWorker(ExpiryScheduler pool) {
       CachedWorker worker;
       this.pool = pool;
       this.tasks = new TaskQueue((byte)0);
       if(!pool.expiryHandler.disposed) {
           // reuse an idle worker from the pool, or create a new one when none is left
           do {
               // poll can still return null if another thread empties the queue after the isEmpty
               // check, so the loop retries.
               if(pool.pending.isEmpty()) {
                   worker = new CachedWorker(pool.threadFactory);
                   pool.expiryHandler.add(worker);
                   break;
               }
               worker = (CachedWorker)pool.pending.poll();
           } while(worker == null);
       } else {
           worker = ConfigHolder.shutdownWorker;
       }

       this.thread = worker;
   }

   @Override
   public final Disposable2 schedule(Runnable runnable, TimeUnit unit) {
      if(this.tasks.disposed) {
         // After dispose, tasks are refused with an empty disposable.
         return EmptyQueue.INSTANCE;
      }
      return this.thread.scheduleActual(runnable, TimeUnit.NANOSECONDS, this.tasks);
   }

   @Override
   public final void dispose() {
      // The compare-and-set lets only the first dispose return the worker, so it is not queued
      // twice.
      if(this.disposed.compareAndSet(false, true)) {
         this.tasks.dispose();
         ExpiryScheduler pool = this.pool;
         pool.getClass();
         long expiration = System.nanoTime() + pool.keepAliveTime;
         CachedWorker worker = this.thread;
         worker.expirationTime = expiration;
         pool.pending.offer(worker);
      }

   }

}
