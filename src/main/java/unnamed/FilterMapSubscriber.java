/*
 * Sits between an upstream StreamSubscription and a downstream ObjectFilter, and passes each value
 * through function as a predicate (mode 0) or a mapper (other modes). onSubscribe must run first:
 * it stores the subscription, takes it as the queue when it is also a FuseableQueue, and hands
 * this object downstream. Values come in pushed through onNext and matches, or are pulled through
 * poll. A function that throws on the push path cancels upstream and ends the stream through
 * onError, and done lets only one terminal signal through.
 */
package unnamed;

/**
 * Mode 0 filters the values with a predicate, any other mode maps them with a function.
 */
public final class FilterMapSubscriber
implements ObjectFilter,
FuseableQueue {
    public StreamSubscription upstream;
    /**
     * Stays null unless the upstream subscription is a FuseableQueue; clear, isEmpty and poll
     * dereference it.
     */
    public FuseableQueue queue;
    /**
     * Set by the first onComplete or onError; after that, pushed values are ignored and a further
     * error goes to ErrorReporter instead of downstream.
     */
    public boolean done;
    public final byte mode;
    public final ObjectFilter downstream;
    public final Object function;

    public FilterMapSubscriber(ObjectFilter observer, Object function, byte mode) {
        this.mode = mode;
        this.downstream = observer;
        this.function = function;
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public int fusionMode() {
        // Returns 0 in every mode.
        switch (mode) {
            case 0: {
                return 0;
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public void onNext(Object t2) {
        switch (mode) {
            case 0: {
                // A value that the predicate rejects, or that downstream does not accept, uses up
                // one unit of demand, so one replacement is requested. For example, after
                // request(3) with one value rejected, up to three values can still be delivered.
                if (!matches(t2)) {
                    this.upstream.request(1L);
                }
                return;
            }
            default: {
                if (!done) {
                    Object v;
                    try {
                        // A null result is turned into an exception by requireNonNull and goes
                        // down the same error path as a thrown one.
                        v = ((PredictionImageTask) this.function).apply(t2);
                        CommonUtils.requireNonNull(v, "The mapper function returned a null value.");
                    }
                    catch (Throwable throwable) {
                        // After throwIfFatal, the error cancels upstream first, so no more values
                        // arrive, and is then reported downstream.
                        AnimatedDrawableController.throwIfFatal(throwable);
                        upstream.cancel();
                        onError(throwable);
                        return;
                    }
                    this.downstream.onNext(v);
                }
                return;
            }
        }
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public void onSubscribe(StreamSubscription subscription) {
        if (StreamSubscriptions.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof FuseableQueue) {
                this.queue = (FuseableQueue) subscription;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public boolean matches(Object object) {
        // true means the value was used up, either handed on or because the stream just failed;
        // false tells the caller it may request another value. In map mode the answer is
        // downstream's own, and false once done.
        boolean handled = true;
        switch (mode) {
            case 0: {
                if (!done) {
                    boolean passed;
                    try {
                        passed = ((MultiTypeHandler2) this.function).test(object);
                    }
                    catch (Throwable throwable) {
                        AnimatedDrawableController.throwIfFatal(throwable);
                        upstream.cancel();
                        onError(throwable);
                        // Returning true here stops the caller from requesting a replacement for a
                        // stream that has just ended.
                        return handled;
                    }
                    if (passed && this.downstream.matches(object)) {
                        return handled;
                    }
                }
                return false;
            }
            default: {
                if (done) {
                    handled = false;
                } else {
                    Object mapped;
                    try {
                        mapped = ((PredictionImageTask) this.function).apply(object);
                        CommonUtils.requireNonNull(mapped, "The mapper function returned a null value.");
                    }
                    catch (Throwable throwable) {
                        AnimatedDrawableController.throwIfFatal(throwable);
                        this.upstream.cancel();
                        this.onError(throwable);
                        return handled;
                    }
                    handled = this.downstream.matches(mapped);
                }
                return handled;
            }
        }
    }

    @Override
    public void request(long l2) {
        upstream.request(l2);
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public boolean offer(Object object) {
        // This object is only ever drained; values enter through the upstream queue.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onError(Throwable e2) {
        if (this.done) {
            // A late error cannot reach downstream after a terminal signal, so it goes to
            // ErrorReporter.
            ErrorReporter.report(e2);
            return;
        }
        this.done = true;
        this.downstream.onError(e2);
    }

    @Override
    public Object poll() throws InterruptedException {
        Object result = null;
        switch (mode) {
            case 0: {
                PollableQueue source = this.queue;
                MultiTypeHandler2 predicate = (MultiTypeHandler2) this.function;
                Object next;
                // skip the values that the predicate rejects
                do {
                    next = source.poll();
                    if (next == null) {
                        return result;
                    }
                } while (!predicate.test(next));
                result = next;
                return result;
            }
            default: {
                Object next = this.queue.poll();
                if (next != null) {
                    result = ((PredictionImageTask) this.function).apply(next);
                    CommonUtils.requireNonNull(result, "The mapper function returned a null value.");
                }
                return result;
            }
        }
    }
}
