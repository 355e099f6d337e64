/*
 * A task wrapper that coordinates cancellation between a running task, its Future and a parent
 * TaskQueue through compare-and-set on three slots. setFuture, dispose and run race on those
 * slots: whichever first stores FINISHED or DISPOSED wins, and later calls see the marker and
 * stop. When the task completes, run removes it from its queue; dispose instead cancels the future
 * and removes the task itself.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

// Slot 0 holds the parent queue, slot 1 the future, slot 2 the running thread
public final class ScheduledRunnable2
  extends AtomicReferenceArray
  implements Runnable, Callable, Disposable2
{
  public static final Object DISPOSED = new Object();
  public static final Object FINISHED = new Object();
  public final Runnable task;
  
  public ScheduledRunnable2(Runnable paramRunnable, TaskQueue paramTaskQueue)
  {
    super(3);
    this.task = paramRunnable;
    lazySet(0, paramTaskQueue);
  }
  
  public final void setFuture(Future paramFuture)
  {
    Object localObject;
    do
    {
      localObject = get(1);
      if (localObject == FINISHED) {
        return;
      }
      if (localObject == DISPOSED)
      {
        // dispose ran before the future arrived, so the future is cancelled here; it is
        // interrupted only when another thread is running the task.
        paramFuture.cancel(get(2) != Thread.currentThread());
        return;
      }
    } while (!compareAndSet(1, localObject, paramFuture));
  }
  
  @Override
  public final Object call()
  {
    run();
    return null;
  }
  
  @Override
  public final void dispose()
  {
    Object localObject;
    for (;;)
    {
      localObject = get(1);
      Object localObject2 = FINISHED;
      if (localObject == localObject2) {
        break;
      }
      localObject2 = DISPOSED;
      if (localObject == localObject2) {
        break;
      }
      // Storing DISPOSED first means a later setFuture cancels its future instead of keeping it.
      if (compareAndSet(1, localObject, localObject2))
      {
        if (localObject != null) {
          ((Future)localObject).cancel(get(2) != Thread.currentThread());
        }
        break;
      }
    }
    do
    {
      localObject = get(0);
      // A null parent or a marker means no queue is owed a removal, or run has already done it.
      if ((localObject == FINISHED) || (localObject == DISPOSED) || (localObject == null)) {
        return;
      }
    } while (!compareAndSet(0, localObject, DISPOSED));
    ((TaskQueue)localObject).remove(this);
  }
  
  @Override
  public final void run()
  {
    Object localObject1 = FINISHED;
    Object localObject2 = DISPOSED;
    // Recording the thread lets dispose avoid interrupting the very thread that is running the
    // task.
    lazySet(2, Thread.currentThread());
    try
    {
      try
      {
        task.run();
      }
      catch (Throwable localThrowable)
      {
        // Errors from the task go to RxPlugins instead of escaping run.
        RxPlugins.onError(localThrowable);
      }
    }
    finally
    {
      lazySet(2, null);
      Object localObject3 = get(0);
      if ((localObject3 != localObject2) && (localObject3 != null))
      {
        boolean bool = compareAndSet(0, localObject3, localObject1);
        if (bool) {
          ((TaskQueue)localObject3).remove(this);
        }
      }
      Object localObject4;
      do
      {
        // Marks the future slot FINISHED unless dispose has already marked it DISPOSED, so a later
        // setFuture returns without storing anything.
        localObject4 = get(1);
      } while ((localObject4 != localObject2) && (!compareAndSet(1, localObject4, localObject1)));
    }
  }
}
