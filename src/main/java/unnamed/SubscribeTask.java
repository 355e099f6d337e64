package unnamed;

import java.util.HashSet;

/**
 * Subscribes the wrapped source through an operator picked by kind. The type of step must match
 * kind, or the cast throws.
 */
public final class SubscribeTask extends ForwardingWrapper2 {
	public final byte kind;
	public final Object source;

	public SubscribeTask(Observable source, Object step, byte kind) {
		super(source);
		this.kind = kind;
		this.source = step;
	}

	@Override
	public final void subscribe(ResultCallback result) {
		byte kind = this.kind;
		Observable source = delegate;
		Object step = this.source;
		switch (kind) {
			case 0:
				/* distinct */

				HashSet set;
				try {
					// Each subscription gets its own seen-set. If creating it fails, result gets
					// an empty subscription and then the error.
					set = new HashSet<>();
				} catch (Throwable e) {
					AnimatedDrawableController.reportError(e);
					result.onSubscribe(EmptyQueue.INSTANCE);
					result.onError(e);
					return;
				}
				source.subscribeActual(new DistinctByKeyObserver(result, (MultiTypeHandler2) step, set));
				break;

			case 1:
				source.subscribeActual(new FilterOrMapSubscriber(result, (ObjectPredicate) step, (byte) 0));
				break;

			case 2:
				source.subscribeActual(new FilterOrMapSubscriber(result, (Transformer) step, (byte) 1));
				break;


			default:
				// result receives its disposable before the request from step is started and
				// stored in it.
				CallbackObserver TASK = new CallbackObserver(result);
				result.onSubscribe(TASK);
				DisposableHelper.set(TASK, ((RequestSource) step).request(new TaggedRunnable(this, TASK,
						(byte) 8, false)));
				break;
		}
	}
}
