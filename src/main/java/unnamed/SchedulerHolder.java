package unnamed;

public abstract class SchedulerHolder {

	public static final HandlerScheduler scheduler;

	static {
		HandlerScheduler mainScheduler;
		try {
			if ((mainScheduler = MainThreadHolder.mainExecutor) == null) {
				throw new NullPointerException("Scheduler Callable returned null");
			}
		} catch (Throwable ex) {
			throw ThrowableUtils.propagate(ex);
		}
		scheduler = mainScheduler;
	}

	public static HandlerScheduler getScheduler() {
		final HandlerScheduler current = scheduler;
		if (current != null) {
			return current;
		} else {
			Logger2.d("scheduler == null");
			return null;
		}

	}
}
