/*
 * Moves values from an upstream source through a queue to an ObjectFilter downstream. In the
 * normal and sync drains, only values whose matches call returns true count toward the requested
 * demand. onSubscribe picks the queue: modes 1 and 2 reuse a qv0 subscription as the queue, and
 * any other case allocates a BoundedArrayQueue of prefetch size. The three drain methods share the
 * produced and emittedCount counters. Each one loops on the object's own counter (get and
 * addAndGet), so a signal that arrives mid-drain causes another pass instead of being lost.
 * Consumed values are handed back to subscription.g in batches of limit.
 */
package unnamed;

public final class FlowableMapSubscriber extends AbstractQueueSubscriber {
    public long emittedCount;
    public final ObjectFilter downstream2;

    public FlowableMapSubscriber(ObjectFilter downstream2, TimedExecutor worker, int prefetch) {
        super(worker, prefetch);
        this.downstream2 = downstream2;
    }

    @Override
    public final void onSubscribe(a81 s) {
        // The setup runs only if c81.d returns true for the current and new subscription;
        // otherwise nothing happens.
        if (c81.d(this.subscription, s)) {
            this.subscription = s;
            if (s instanceof qv0) {
                pv0 fused = (qv0) s;
                // The b() result picks the mode; values other than 1 and 2 fall through to the
                // default queue below.
                int mode = fused.b();
                if (mode == 1) {
                    this.sourceMode = 1;
                    this.queue = fused;
                    // In mode 1 done is set at once and no g(prefetch) call is made, so a null
                    // poll is taken as the end of the source.
                    this.done = true;
                    this.downstream2.onSubscribe(this);
                    return;
                }
                if (mode == 2) {
                    this.sourceMode = 2;
                    this.queue = fused;
                    this.downstream2.onSubscribe(this);
                    s.g(this.prefetch);
                    return;
                }
            }

            // Default path: a bounded queue sized by prefetch, followed by an initial g(prefetch)
            // call.
            this.queue = new BoundedArrayQueue(this.prefetch);
            this.downstream2.onSubscribe(this);
            s.g(this.prefetch);
        }
    }

    @Override
    public final void drainNormal() {
        ObjectFilter downstream = this.downstream2;
        d51 queue = this.queue;
        long produced = this.produced;
        long emitted = this.emittedCount;
        // missed starts at 1 and is later compared with get(), so extra drain signals received
        // during this pass are noticed.
        int missed = 1;
        while (true) {
            long requested = this.requested.get();
            // produced rises only for accepted values, so a value that matches rejects does not
            // use up demand.
            while (produced != requested) {
                // done is read before poll, so a null poll together with done means finished
                // rather than momentarily empty.
                boolean done = this.done;
                Object value;
                try {
                    value = queue.poll();
                } catch (Throwable e) {
                    AnimatedDrawableController.throwIfFatal(e);
                    this.subscription.cancel();
                    queue.clear();
                    downstream.onError(e);
                    this.worker.dispose();
                    return;
                }

                boolean empty = value == null;
                if (this.checkTerminated(done, empty, downstream)) {
                    return;
                }

                if (empty) {
                    break;
                }

                if (downstream.matches(value)) {
                    ++produced;
                }

                // emitted counts every polled value, accepted or not. For example, with limit 3,
                // the third value sends 3 to subscription.g and resets emitted to 0.
                ++emitted;
                if (emitted == this.limit) {
                    this.subscription.g(emitted);
                    emitted = 0L;
                }
            }

            // When demand is used up, termination is still checked, so completion is not held back
            // until more is requested.
            if (produced == requested && this.checkTerminated(this.done, queue.isEmpty(), downstream)) {
                return;
            }

            // If the counter moved during this pass, loop again with the new value instead of
            // subtracting.
            int current = this.get();
            if (missed != current) {
                missed = current;
                continue;
            }

            // Local counters are written back before missed is released, so the next drain resumes
            // from them.
            this.produced = produced;
            this.emittedCount = emitted;
            missed = this.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final void drainFused() {
        int missed = 1;
        while (!this.cancelled) {
            // done is read before onNext, so values signalled before completion are delivered
            // ahead of the terminal event.
            boolean done = this.done;
            // onNext carries null rather than a value; values leave the queue through poll below.
            this.downstream2.onNext(null);
            if (done) {
                // A stored error means onError, otherwise onComplete; the worker is disposed in
                // both cases.
                Throwable error = this.error;
                ObjectFilter downstream = this.downstream2;
                if (error != null) {
                    downstream.onError(error);
                } else {
                    downstream.onComplete();
                }

                this.worker.dispose();
                return;
            }

            missed = this.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final void drainSync() {
        ObjectFilter downstream = this.downstream2;
        d51 queue = this.queue;
        long produced = this.produced;
        int missed = 1;
        while (true) {
            long requested = this.requested.get();
            while (produced != requested) {
                Object value;
                try {
                    value = queue.poll();
                } catch (Throwable e) {
                    AnimatedDrawableController.throwIfFatal(e);
                    this.subscription.cancel();
                    downstream.onError(e);
                    this.worker.dispose();
                    return;
                }

                // Cancellation is checked after each poll, so nothing is passed on once cancelled.
                if (this.cancelled) {
                    return;
                }

                // Here a null poll ends the stream at once, with no done flag consulted.
                if (value == null) {
                    downstream.onComplete();
                    this.worker.dispose();
                    return;
                }

                if (downstream.matches(value)) {
                    ++produced;
                }
            }

            if (this.cancelled) {
                return;
            }

            // With demand met, an empty queue still completes the stream without waiting for
            // another request.
            if (queue.isEmpty()) {
                downstream.onComplete();
                this.worker.dispose();
                return;
            }

            int current = this.get();
            if (missed != current) {
                missed = current;
                continue;
            }

            this.produced = produced;
            missed = this.addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public final Object poll() throws InterruptedException {
        Object value = this.queue.poll();
        // Mode 1 never replenishes; in the other modes each non-null value counts toward limit.
        if (value != null && this.sourceMode != 1) {
            long next = this.emittedCount + 1L;
            // Example: limit 4 and emittedCount 3 give next 4, so the counter resets to 0 and 4 is
            // passed to subscription.g.
            if (next == this.limit) {
                this.emittedCount = 0L;
                this.subscription.g(next);
                return value;
            }
            this.emittedCount = next;
        }

        return value;
    }
}
