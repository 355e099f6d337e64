/*
 * Resolves the Android main-thread scheduler once, while the class initializes, and hands it out
 * through getScheduler.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.util.ExceptionHelper;

public abstract class SchedulerHolder {

	public static final Scheduler scheduler;

	static {
		Scheduler mainScheduler;
		try {
			if ((mainScheduler = AndroidSchedulers.mainThread()) == null) {
				throw new NullPointerException("Scheduler Callable returned null");
			}
		} catch (Throwable ex) {
			// A null or failing lookup is rethrown or wrapped as unchecked, so class
			// initialization fails.
			throw ExceptionHelper.wrapOrThrow(ex);
		}
		scheduler = mainScheduler;
	}

	public static Scheduler getScheduler() {
		final Scheduler current = scheduler;
		if (current != null) {
			return current;
		} else {
			throw new NullPointerException("scheduler == null");
		}

	}
}
