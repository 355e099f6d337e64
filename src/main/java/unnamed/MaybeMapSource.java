/*
 * Maps a stored value to a publisher with mapper and subscribes the given subscriber to it. A
 * publisher that is also a Callable is evaluated at once instead. A null result completes right
 * away, and any other value is delivered through a ScalarSubscription2. Failures from the mapper
 * or the call reach onError only after the empty subscription is handed to the subscriber.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MaybeMapSource extends su {
    public final Object value;
    public final MultiTypeCallback2 mapper;

    public MaybeMapSource(Object value, MultiTypeCallback2 mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public final void b(lv subscriber) {
        up emptySubscription = up.INSTANCE;
        su publisher;
        try {
            publisher = (su) this.mapper.apply(this.value);
        } catch (Throwable e) {
            subscriber.d(emptySubscription);
            subscriber.onError(e);
            return;
        }
        if (publisher instanceof Callable) {
            Object v;
            try {
                v = ((Callable) publisher).call();
            } catch (Throwable e) {
                AnimatedDrawableController.throwIfFatal(e);
                subscriber.d(emptySubscription);
                subscriber.onError(e);
                return;
            }
            if (v == null) {
                subscriber.d(emptySubscription);
                subscriber.a();
            } else {
                subscriber.d(new ScalarSubscription2(subscriber, v));
            }
        } else {
            publisher.a(subscriber);
        }
    }
}
