package unnamed;

/**
 * Applies a mapping function to each value passing through a fuseable subscriber chain, in both
 * the push and the queue-fused paths.
 */
public final class MapSubscriber extends BasicFuseableObserver {
    public final PredictionImageTask mapper;

    public MapSubscriber(Subscriber subscriber, PredictionImageTask predictionImageTask) {
        super(subscriber);
        this.mapper = predictionImageTask;
    }

    @Override
    public final void onNext(Object t) {
        Object apply;
        // Values that arrive after termination are ignored.
        if (this.done) {
            return;
        }
        try {
            apply = this.mapper.apply(t);
            Observable.requireNonNull(apply, "The mapper function returned a null value.");
        } catch (Throwable th) {
            // After fatal errors are rethrown, a mapper failure cancels upstream before reporting
            // the error, so no more values arrive.
            AnimatedDrawableController.throwIfFatal(th);
            this.upstream.cancel();
            onError(th);
            return;
        }
        this.downstream.onNext(apply);
    }

    @Override
    public final Object poll() throws InterruptedException {
        // Queue-fused path: mapper errors here are not caught and reach the caller of poll, and an
        // empty queue gives null without calling the mapper.
        Object poll = this.queueSubscription.poll();
        if (poll != null) {
            Object apply = this.mapper.apply(poll);
            Observable.requireNonNull(apply, "The mapper function returned a null value.");
            return apply;
        }
        return null;
    }
}
