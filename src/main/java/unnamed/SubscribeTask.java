package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Subscribes the wrapped source through an operator picked by kind. The type of step must match
 * kind, or the cast throws.
 */
public final class SubscribeTask extends AbstractObservableWithUpstream {
	public final byte kind;
	public final Object source;

	public SubscribeTask(Observable source, Object step, byte kind) {
		super(source);
		this.kind = kind;
		this.source = step;
	}

	@Override
	protected final void subscribeActual(Observer result) {
		byte kind = this.kind;
		Observable source = delegate;
		Object step = this.source;
		// Each kind hands the source to RxJava's own operator.
		switch (kind) {
			case 0:
				/* distinct: each subscription gets its own seen-set */
				source.distinct((Function) step).subscribe(result);
				break;

			case 1:
				source.filter((Predicate) step).subscribe(result);
				break;

			case 2:
				source.map((Function) step).subscribe(result);
				break;

			default:
				// The subscription to the source happens on the step's scheduler.
				source.subscribeOn((Scheduler) step).subscribe(result);
				break;
		}
	}
}
