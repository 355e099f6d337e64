/*
 * Moves items from an upstream subscription to a downstream subscriber through a queue drained on
 * a worker. onSubscribe picks a mode: sync fusion (sourceMode 1, with the upstream queue already
 * complete), async fusion (mode 2, with the upstream queue shared and still requested), or a
 * private bounded queue of prefetch size. drainSync, drainNormal and drainFused are the matching
 * emit loops. Each uses this object's own atomic count as a missed-signal counter and loops again
 * while that count changed.
 */
package unnamed;

public final class ObserveOnSubscriber extends AbstractQueueSubscriber {
    public final Subscriber downstream;

    public ObserveOnSubscriber(Subscriber subscriber, TimedExecutor worker, int bufferSize) {
        super(worker, bufferSize);
        this.downstream = subscriber;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // Setup runs only when validate accepts the new subscription against the stored one.
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            if (s instanceof QueueSubscription) {
                FuseableQueue fusedQueue = (QueueSubscription) s;
                int localSourceMode = fusedQueue.requestFusion();
                // Sync fusion: the queue already holds every value, so done is set at once and
                // nothing is requested upstream.
                if (localSourceMode == 1) {
                    this.sourceMode = 1;
                    this.queue = fusedQueue;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    return;
                }

                // Async fusion: values still arrive into the shared queue, so a first batch of
                // prefetch items is requested.
                if (localSourceMode == 2) {
                    this.sourceMode = 2;
                    this.queue = fusedQueue;
                    this.downstream.onSubscribe(this);
                    s.request(this.prefetch);
                    return;
                }
            }

            // No fusion: a queue sized to prefetch buffers upstream values between requests.
            this.queue = new BoundedArrayQueue(this.prefetch);
            this.downstream.onSubscribe(this);
            s.request(this.prefetch);
        }
    }

    @Override
    public final void drainNormal() {
        Subscriber downstream = this.downstream;
        SimpleQueue queue = this.queue;
        // produced is kept locally and written back only before the missed count is released, so
        // the next drain resumes the replenish count.
        long produced = this.produced;
        int missed = 1;

        while (true) {
            long requested = this.requested.get();
            while (produced != requested) {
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

                // A null poll means the queue is empty for now. checkTerminated decides whether
                // that, together with done, ends the stream.
                boolean empty = value == null;
                if (this.checkTerminated(done, empty, downstream)) {
                    return;
                }

                if (empty) {
                    break;
                }

                downstream.onNext(value);
                produced += 1L;
                // Every limit items the upstream is asked for that many more. With limit 3, after
                // 3 emits requested drops by 3 and request(3) is sent. Long.MAX_VALUE counts as
                // unbounded and is not lowered.
                if (produced == this.limit) {
                    if (requested != Long.MAX_VALUE) {
                        requested = this.requested.addAndGet(-produced);
                    }
                    this.subscription.request(produced);
                    produced = 0L;
                }
            }

            // Demand is met, but a finished, empty queue must still be reported now rather than
            // waiting for another request.
            if (produced == requested && this.checkTerminated(this.done, queue.isEmpty(), downstream)) {
                return;
            }

            // New signals arrived during this pass, so the loop runs again instead of exiting.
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
    public final void drainFused() {
        int missed = 1;

        while (!this.cancelled) {
            boolean done = this.done;
            // Fused output sends a null onNext as a signal only; the downstream then pulls values
            // through poll.
            this.downstream.onNext(null);
            if (done) {
                Throwable error = this.error;
                Subscriber downstream = this.downstream;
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
        Subscriber downstream = this.downstream;
        SimpleQueue queue = this.queue;
        long produced = this.produced;
        int missed = 1;

        while (true) {
            long requested = this.requested.get();
            // In sync mode the queue is the whole source, so a null poll means the end and
            // completes the downstream.
            for (; produced != requested; produced += 1L) {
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

                if (this.cancelled) {
                    return;
                }

                if (value == null) {
                    downstream.onComplete();
                    this.worker.dispose();
                    return;
                }

                downstream.onNext(value);
            }

            if (this.cancelled) {
                return;
            }

            // After demand is met, an empty sync queue is the end of the source, so the downstream
            // completes without waiting for more requests.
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
        // Sync-mode values need no replenishing. In other modes each polled value counts toward
        // limit, and reaching it requests that batch upstream and resets the count.
        if (value != null && this.sourceMode != 1) {
            long nextProduced = this.produced + 1L;
            if (nextProduced == this.limit) {
                this.produced = 0L;
                this.subscription.request(nextProduced);
                return value;
            }
            this.produced = nextProduced;
        }

        return value;
    }
}
