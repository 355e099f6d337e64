/*
 * Runs a runnable on the thread that calls call() and keeps the matching Future in the atomic
 * reference so dispose() can cancel it. Two sentinel tasks mark finished and disposed: a future
 * set after finishing is ignored, one set after disposal is cancelled at once.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable wrapping a runnable that runs in a thread.
 */
public final class FutureRunner extends AtomicReference<Future> implements Callable,Disposable2 {

	public static final FutureTask FINISHED_TASK = new FutureTask(CleanupRunnable.PARSER, null);
	public static final FutureTask DISPOSED_TASK = new FutureTask(CleanupRunnable.PARSER, null);

	public final Runnable runnable;

	public Thread runner;

	public FutureRunner(Runnable runnable) {
		this.runnable = runnable;
	}

	public final void setFuture(Future future) {
		for (;;) {
			Future existing = get();

			if (existing == FINISHED_TASK) {
				break;
			}
			if (existing == DISPOSED_TASK) {
				// Interrupts only when the caller is not the thread running the task.
				future.cancel(runner != Thread.currentThread());
				break;
			}

			if (compareAndSet(existing, future)) {
				break;
			}
		}
	}

	@Override
	public final Object call() {
		Object rv = null;
		Future task = FINISHED_TASK;
		this.runner = Thread.currentThread();
		try {
			runnable.run();
		} finally {
			// Marking FINISHED_TASK, even after an exception, makes later setFuture and dispose
			// calls do nothing.
			lazySet(task);
			runner = null;
		}
		return rv;
	}

	@Override
	public final void dispose() {
		Future r = get();
		if (r != FutureRunner.FINISHED_TASK && r != FutureRunner.DISPOSED_TASK) {
			// Only the caller winning the swap cancels, so the future is cancelled at most once
			// here.
			if (compareAndSet(r, FutureRunner.DISPOSED_TASK)) {
				if (r != null) {
					r.cancel(runner != Thread.currentThread());
				}
			}
		}
	}
}
