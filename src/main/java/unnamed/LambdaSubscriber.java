/*
 * Subscriber that passes each item to an onNext consumer and any error to an onError consumer,
 * holding its upstream Subscription in itself as an AtomicReference. SubscriptionHelper.CANCELLED
 * in that reference marks it finished, and both onComplete and onError set it. After that, onNext
 * drops items and further errors go to ErrorHooks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber extends AtomicReference implements Subscriber, Subscription, Disposable2 {

    public final Consumer onNext;
    public final Consumer onError;

    public LambdaSubscriber(Consumer onNext, Consumer onError) {
        super();
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public final void onComplete() {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            // Completion invokes no callback; it only marks the subscriber finished.
            this.lazySet(SubscriptionHelper.CANCELLED);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            try {
                this.onNext.accept(t);
            } catch (Throwable e) {
                // A failing onNext cancels upstream and routes the throwable through onError,
                // which marks the subscriber finished so later items are dropped.
                ErrorReporter.reportError(e);
                ((Subscription) this.get()).cancel();
                this.onError(e);
            }
        }
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                DefaultConsumer.INSTANCE.accept(this);
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
                s.cancel();
                this.onError(e);
            }
        }
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void request(long n) {
        ((Subscription) this.get()).request(n);
    }

    @Override
    public final void onError(Throwable t) {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            this.lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onError.accept(t);
            } catch (Throwable e) {
                ErrorReporter.reportError(e);
                // If the error consumer itself throws, both throwables are reported together as a
                // CompositeException.
                ErrorHooks.report(new CompositeException(t, e));
            }
        } else {
            ErrorHooks.report(t);
        }
    }
}
