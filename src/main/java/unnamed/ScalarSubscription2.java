/*
 * Hands one stored value to a subscriber, either through a request in g or through poll. The
 * atomic state decides which path gets the value: only the caller that moves it out of state 0
 * does.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Emits a single value. State: 0 = not requested, 1 = emitted, 2 = cancelled. */
public final class ScalarSubscription2 extends AtomicInteger implements qv0 {
    public final lv subscriber;
    public final Object value;

    public ScalarSubscription2(lv subscriber, Object value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final void g(long j) {
        // The request is ignored unless c81.c accepts j, and a second request finds the state no
        // longer 0, so the value goes out at most once.
        if (!c81.c(j) || !compareAndSet(0, 1)) {
            return;
        }
        lv subscriber = this.subscriber;
        subscriber.c(this.value);
        // The completion call a() is skipped if cancel set state 2 while the value was being
        // delivered.
        if (get() != 2) {
            subscriber.a();
        }
    }

    @Override
    public final boolean isEmpty() {
        // Reports empty once the value is taken or cancelled, so a fresh instance is not empty.
        return get() != 0;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        if (get() != 0) {
            return null;
        }
        lazySet(1);
        return this.value;
    }
}
