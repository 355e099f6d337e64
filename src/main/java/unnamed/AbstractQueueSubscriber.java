/*
 * Buffers items from an upstream source in a queue and drains them on the executor held in
 * downstream. The inherited AtomicInteger value serves as a work counter, so only one drain is
 * scheduled at a time. onNext, onError, onComplete and request record state and then call drain;
 * cancel instead clears the queue when no drain is pending. run chooses one of three abstract
 * drain loops from fusionEnabled and sourceMode. Subclasses must set subscription, queue and
 * sourceMode before signals arrive, and call checkTerminated from their loops.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractQueueSubscriber extends AtomicInteger implements Subscriber, Runnable, QueueSubscription {

    public final int limit;


    public final TimedExecutor downstream;
    public Subscription subscription;
    public SimpleQueue queue;
    public byte sourceMode;
    public volatile boolean done;
    public boolean fusionEnabled;
    public long produced;
    public volatile boolean cancelled;
    public final int prefetch;
    public final AtomicLong requested;
    /**
     * Written before the volatile done flag in onError and onNext, so a drain loop that reads done
     * as true also sees the error.
     */
    public Throwable error;

    public AbstractQueueSubscriber(TimedExecutor actual, int prefetch) {
        this.downstream = actual;
        this.prefetch = prefetch;
        this.requested = new AtomicLong();
        // Three quarters of prefetch, rounded up: prefetch 16 gives 16 - 4 = 12, prefetch 10 gives
        // 10 - 2 = 8.
        this.limit = prefetch - (prefetch >> 2);

    }

    @Override
    public final void onComplete() {
        if (this.done)
            return;
        this.done = true;
        drain();
    }

    public abstract void drainFused();

    public abstract void drainSync();

    public abstract void drainNormal();

    @Override
    public final int requestFusion() {
        fusionEnabled = true;
        // Always answers mode 2 after setting fusionEnabled, so run takes the drainFused path from
        // then on.
        return 2;
    }

    @Override
    public final void onNext(Object item) {
        if (done)
            return;

        // In mode 2 the item is not queued here; drain is only signalled.
        if (sourceMode == 2) {
            drain();
            return;
        }

        // A rejected offer cancels upstream and stores an error with done set, so the drain loop
        // reports it through checkTerminated.
        if (!queue.offer(item)) {
            subscription.cancel();
            error = new WrappedRuntimeException("Queue is full?!");
            done = true;
        }
        drain();
    }

    @Override
    public final void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;

        subscription.cancel();

        downstream.dispose();

        // The queue is cleared here only when no drain is pending; otherwise checkTerminated
        // clears it once the loop sees cancelled.
        if (getAndIncrement() == 0) {
            queue.clear();
        }
    }

    /**
     * Returns true when the loop must stop: after cancel, or when d is set and either an error is
     * stored or the queue is empty. A stored error is delivered even while items remain queued;
     * completion waits until the queue is empty.
     */
    public final boolean checkTerminated(boolean d, boolean empty, Subscriber subscriber) {
        if (cancelled) {
            clear();
            return true;
        }
        if (d) {

            Throwable e = error;
            if (e != null) {
                clear();

                subscriber.onError(e);
                downstream.dispose();
                return true;
            } else if (empty) {
                subscriber.onComplete();
                downstream.dispose();
                return true;
            }
        }

        return false;
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void onError(Throwable t) {
        // A terminal signal after done goes to ErrorReporter, not to the subscriber.
        if (this.done) {
            ErrorReporter.report(t);
        } else {
            this.error = t;
            this.done = true;
            drain();
        }
    }

    @Override
    public final void request(long n) {
        // Only counts that pass SubscriptionHelper.validate are added to requested.
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(requested, n);
            drain();
        }
    }

    // only the first caller schedules the drain loop
    public final void drain() {
        if (getAndIncrement() != 0)
            return;

        downstream.execute(this);
    }


    @Override
    public final void run() {
        // Fusion takes precedence; otherwise sourceMode 1 selects the synchronous loop and any
        // other value the normal loop.
        if (fusionEnabled) {
            drainFused();
        } else if (sourceMode == 1) {
            drainSync();
        } else {
            drainNormal();
        }
    }

}
