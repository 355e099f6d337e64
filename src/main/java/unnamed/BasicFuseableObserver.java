/*
 * Sits between an upstream subscription and a downstream observer, passing request and cancel to
 * the stored upstream and clear and isEmpty to the queue view captured from upstream. onSubscribe
 * stores the upstream and then hands this object to downstream, so downstream's later calls come
 * back through here. The done flag makes the terminal signals one-shot: a repeated onComplete is
 * dropped, and an onError after termination goes to RxPlugins.reportError instead of downstream.
 */
package unnamed;

public abstract class BasicFuseableObserver implements Observer, QueueSubscription {
    public QueueSubscription queueSubscription;
    public final Observer downstream;
    public boolean done;
    public Subscription upstream;

    public BasicFuseableObserver(Observer actual) {
        downstream = actual;
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    /**
     * Subclasses override this to report a fusion mode; the base version returns 0.
     */
    @Override
    public int requestFusion() {
        return 0;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void clear() {
        this.queueSubscription.clear();
    }

    @Override
    public final void onSubscribe(Subscription what) {
        // The current and incoming subscriptions are checked as a pair, and only when validate
        // passes is upstream replaced and downstream notified.
        if (SubscriptionHelper.validate(this.upstream, what)) {
            this.upstream = what;
            if (what instanceof QueueSubscription) {
                this.queueSubscription = (QueueSubscription) what;
            }
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public final boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    /**
     * Values are only taken out through this queue view, so offer always throws.
     */
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            RxPlugins.reportError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
}
