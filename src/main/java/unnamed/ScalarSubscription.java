/*
 * Emits one fixed value to a ResultCallback, either pushed by run or pulled once by poll after
 * fusion. The integer state is 0 before anything happens, 1 fused, 2 emitting and 3 finished or
 * cancelled. Every path ends in state 3 so the value is delivered at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription extends AtomicInteger implements PredictionListener, Runnable {
    public final ResultCallback parent;
    public final Object value;

    public ScalarSubscription(ResultCallback subscriber, Object value) {
        this.parent = subscriber;
        this.value = value;
    }

    @Override
    public final void cancel() {
        set(3);
    }

    @Override
    public final void clear() {
        lazySet(3);
    }

    @Override
    public final boolean isEmpty() {
        // Reads as non-empty only in fused state 1, when poll still has the value.
        return get() != 1;
    }

    @Override
    public final int requestFusion() {
        // Fusion moves to state 1, after which the value is read through poll and run delivers
        // nothing.
        lazySet(1);
        return 1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the caller that moves the state from 0 to 2 emits, so the value is pushed at most
        // once.
        if (get() == 0 && compareAndSet(0, 2)) {
            Object value = this.value;
            ResultCallback subscriber = this.parent;
            subscriber.onSuccess2(value);
            // Completion is sent only if the state is still 2, so a cancel during onSuccess2 stops
            // onComplete.
            if (get() == 2) {
                lazySet(3);
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final boolean offer(Object obj) {
        // This source holds one value and does not accept items.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        if (get() == 1) {
            // The state moves to 3 before returning, so a second poll gives null.
            lazySet(3);
            return this.value;
        }
        return null;
    }
}
