/*
 * Relays a stream from upstream to downstream while holding at most one pending value: c
 * overwrites it, and onError and a mark completion, each then calling drain. Downstream demand
 * arrives through g and gathers in requested. The AtomicInteger itself counts pending drain calls,
 * so only one thread runs the emission loop at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// Keeps only the latest value and emits it when the downstream has demand.
public final class DrainingSubscriber extends AtomicInteger implements lv, a81 {
    /**
     * Once set, drain stops and drops the pending value without signalling downstream.
     */
    public volatile boolean cancelled;
    public volatile boolean done;
    public final AtomicLong requested = new AtomicLong();
    public final AtomicReference queue = new AtomicReference();
    /**
     * Written before the volatile done, so a drain that reads done also sees it.
     */
    public Throwable error;
    public final lv downstream;
    public a81 upstream;

    @Override
    public final void c(Object value) {
        queue.lazySet(value);
        drain();
    }

    @Override
    public final void onError(Throwable failure) {
        error = failure;
        done = true;
        drain();
    }

    @Override
    public final void a() {
        done = true;
        drain();
    }

    public final void drain() {
        // Only the caller that moves the count from 0 runs the loop; calls made meanwhile raise
        // missed, so the loop repeats.
        if (getAndIncrement() == 0) {
            lv subscriber = downstream;
            AtomicLong requestedCount = requested;
            AtomicReference latest = queue;
            int missed = 1;
            do {
                long emitted = 0L;
                boolean empty;
                while (true) {
                    long demand = requestedCount.get();
                    empty = false;
                    if (emitted == demand) {
                        break;
                    }
                    boolean isDone = done;
                    Object value = latest.getAndSet(null);
                    boolean noValue = value == null;
                    if (checkTerminated(isDone, noValue, subscriber, latest)) {
                        return;
                    }
                    if (noValue) {
                        break;
                    }
                    subscriber.c(value);
                    emitted++;
                }
                // With demand used up, termination is still checked, so completion or an error
                // reaches downstream without further requests.
                if (emitted == requestedCount.get()) {
                    boolean isDone = done;
                    if (latest.get() == null) {
                        empty = true;
                    }
                    if (checkTerminated(isDone, empty, subscriber, latest)) {
                        return;
                    }
                }
                if (emitted != 0L) {
                    long current;
                    long remaining;
                    do {
                        current = requestedCount.get();
                        // Long.MAX_VALUE means unbounded demand and is never reduced. Otherwise
                        // emitted is subtracted by CAS: 3 requested and 1 emitted leaves 2, and a
                        // negative result goes to af.y and is set to 0.
                        if (current == Long.MAX_VALUE) {
                            break;
                        }
                        remaining = current - emitted;
                        if (remaining < 0L) {
                            af.y(new IllegalStateException(TextConcat.concat("More produced than requested: ", remaining)));
                            remaining = 0L;
                        }
                    } while (!requestedCount.compareAndSet(current, remaining));
                }
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }

    /**
     * Returns true when the loop must stop. That happens always on cancel, on an error after
     * dropping any pending value, and on completion only once no value is left.
     */
    public final boolean checkTerminated(boolean isDone, boolean isEmpty, lv subscriber, AtomicReference reference) {
        if (cancelled) {
            reference.lazySet(null);
            return true;
        } else if (isDone) {
            Throwable failure = error;
            if (failure != null) {
                reference.lazySet(null);
                subscriber.onError(failure);
                return true;
            } else if (isEmpty) {
                subscriber.a();
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final void cancel() {
        if (!cancelled) {
            cancelled = true;
            upstream.cancel();
            // Taking the counter without releasing it keeps any later drain from running.
            if (getAndIncrement() == 0) {
                queue.lazySet(null);
            }
        }
    }

    @Override
    public final void g(long count) {
        if (c81.c(count)) {
            y21.a(requested, count);
            drain();
        }
    }

    @Override
    public final void d(a81 subscription) {
        if (c81.d(upstream, subscription)) {
            upstream = subscription;
            downstream.d(this);
            // Upstream is never throttled; the excess is absorbed by keeping only the latest
            // value.
            subscription.g(Long.MAX_VALUE);
        }
    }

    public DrainingSubscriber(lv subscriber) {
        this.downstream = subscriber;
    }
}
