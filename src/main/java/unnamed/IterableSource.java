/*
 * Publishes either a list or an observable to a subscriber, chosen by kind. Kind 0 iterates a List
 * and hands the iterator to an IteratorSubscription. Any other kind subscribes a wrapped
 * subscriber to the Observable source.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class IterableSource extends Publisher {

    public final byte kind;
    public final Object source;

    public IterableSource(Object obj, byte b) {
        kind = b;
        source = obj;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        switch (kind) {
            default:
                ((Observable) source).subscribe(new SubscriberWrapper(subscriber));
                break;
            case 0:
                EmptySubscription subscription;
                Iterator it;
                boolean has;
                subscription = EmptySubscription.INSTANCE;
                try {
                    it = ((List) source).iterator();
                    has = it.hasNext();
                } catch (Throwable throwable) {
                    // Getting the iterator or calling hasNext can throw; the subscriber still
                    // receives onSubscribe before onError, as the Reactive Streams call order
                    // requires.
                    AnimatedDrawableController.reportError(throwable);
                    subscriber.onSubscribe(subscription);
                    subscriber.onError(throwable);
                    return;
                }
                if (!has) {
                    subscriber.onSubscribe(subscription);
                    subscriber.onComplete();
                } else if (subscriber instanceof ObjectFilter) {
                    // ObjectFilter subscribers get mode 0 and all others mode 1; emission is left
                    // to the subscription.
                    subscriber.onSubscribe(new IteratorSubscription((ObjectFilter) subscriber, it, (byte) 0));
                } else {
                    subscriber.onSubscribe(new IteratorSubscription(subscriber, it, (byte) 1));
                }
                break;
        }
    }
}
