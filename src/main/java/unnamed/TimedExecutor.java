/*
 * Disposable scheduler base whose execute passes the runnable to the subclass's schedule with a
 * nanosecond unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimedExecutor implements Disposable2 {
	public void execute(Runnable r) {
		schedule(r, TimeUnit.NANOSECONDS);
	}

	public abstract Disposable2 schedule(Runnable r, TimeUnit unit);
}
