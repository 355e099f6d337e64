/*
 * Pairs a result callback with the Flowable that holds it, so that disposing removes it from that
 * owner.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableSubscription extends AtomicBoolean implements Disposable2 {
    public final ResultCallback subscriber;
    public final Flowable owner;

    public CancellableSubscription(ResultCallback subscriber, Flowable owner) {
        this.subscriber = subscriber;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        // The inherited boolean flips only once, so only the first dispose call reaches
        // owner.remove.
        if (compareAndSet(false, true)) {
            owner.remove(this);
        }
    }
}
