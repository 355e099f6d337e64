/*
 * Adapts a Subscriber to ResultCallback: successes become onNext, completion and errors pass
 * straight through, and cancel disposes the Disposable2 given to onSubscribe.
 */
package unnamed;

public final class SubscriberWrapper implements ResultCallback, Subscription {

    public final Subscriber subscriber;

    public Disposable2 subscription;

    public SubscriberWrapper(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void request(long n) {
        // nothing to do here
    }

    @Override
    public final void onSuccess2(Object next) {
        subscriber.onNext(next);
    }

    @Override
    public final void onComplete() {
        subscriber.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        subscriber.onError(t);
    }

    @Override
    public final void cancel() {
        // Needs onSubscribe to have run first; before that, subscription is null and dispose
        // throws NullPointerException.
        Disposable2 s = subscription;
        s.dispose();
    }

    @Override
    public final void onSubscribe(Disposable2 s) {
        // Stored before the subscriber sees this wrapper, so a cancel from inside
        // subscriber.onSubscribe can reach it.
        this.subscription = s;
        subscriber.onSubscribe(this);
    }
}
