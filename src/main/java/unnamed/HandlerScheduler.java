/*
 * A scheduler that runs work on a given Android Handler. createWorker returns a HandlerWorker on
 * the same handler. scheduleDirect wraps the task in a ScheduledRunnable, posts it with zero
 * delay, and returns it as a Disposable2.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler
  extends RequestSource
{
  public final Handler handler;
  
  public HandlerScheduler(Handler paramHandler)
  {
    this.handler = paramHandler;
  }
  
  @Override
  public final TimedExecutor createWorker()
  {
    return new HandlerWorker(this.handler);
  }
  
  // Posts the task at once; the unit check guards a non-null time unit
  @Override
  public final Disposable2 scheduleDirect(Runnable paramRunnable)
  {
    if (TimeUnit.NANOSECONDS != null)
    {
      Handler localHandler = this.handler;
      ScheduledRunnable localScheduledRunnable = new ScheduledRunnable(localHandler, paramRunnable);
      localHandler.postDelayed(localScheduledRunnable, Math.max(0L, 0L));
      return localScheduledRunnable;
    }
    Logger2.debug("unit == null");
    return null;
  }
}
