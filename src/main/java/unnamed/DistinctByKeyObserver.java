/*
 * Passes on only items whose key, taken from keySelector, has not been seen before, and records
 * the keys in the supplied collection. The same filter runs on the push path onSuccess2 and on the
 * pull path poll, which draws from queueDisposable. Terminal events set done once and clear the
 * key collection. A selector failure or a null key disposes upstream and becomes onError.
 */
package unnamed;

import java.util.Collection;

public final class DistinctByKeyObserver extends BaseObserver {

    public final MultiTypeHandler2 keySelector;

    public final Collection seen;

    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            // done stops a second completion from reaching downstream; the seen keys are dropped
            // once the stream ends.
            this.seen.clear();
            super.downstream.onComplete();
        }

    }

    public final int fusionMode() {
        return 0;
    }

    public final void onSuccess2(Object source) {
        if (!this.done) {
            boolean added;
            try {
                Object key = this.keySelector.apply(source);
                RxStream.requireNonNull(key, "The keySelector returned a null key");
                // Collection.add returns false for a key already present, and that is what drops
                // duplicates: keys a, b, a let only the first two items through.
                added = this.seen.add(key);
            } catch (Throwable error) {
                // Upstream is cancelled before the error is reported, so no further items arrive
                // after it.
                AnimatedDrawableController.throwIfFatal(error);
                super.upstream.dispose();
                this.onError(error);
                return;
            }

            if (added) {
                super.downstream.onSuccess2(source);
            }
        }

    }

    public final void clear() {
        this.seen.clear();
        super.clear();
    }

    public final void onError(Throwable error) {
        // An error that arrives after termination is not sent downstream; it goes to ErrorReporter
        // instead.
        if (this.done) {
            ErrorReporter.report(error);
        } else {
            this.done = true;
            this.seen.clear();
            super.downstream.onError(error);
        }

    }

    public final Object poll() throws InterruptedException {
        while (true) {
            Object value = super.queueDisposable.poll();
            // A null from the queue means nothing is ready, and it is handed back as is.
            if (value == null) {
                return value;
            }

            // Unlike in onSuccess2, a selector exception or a null key here propagates to the
            // caller of poll. Duplicates are skipped by looping until a new key or an empty queue.
            Object key = this.keySelector.apply(value);
            RxStream.requireNonNull(key, "The keySelector returned a null key");
            if (this.seen.add(key)) {
                return value;
            }
        }
    }

    public DistinctByKeyObserver(ResultCallback downstream, MultiTypeHandler2 keySelector, Collection seen) {
        super(downstream);
        this.keySelector = keySelector;
        this.seen = seen;
    }
}
