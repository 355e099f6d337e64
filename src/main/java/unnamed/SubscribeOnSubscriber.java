/*
 * Subscribes to source on a worker thread and forwards every signal to downstream. Requests made
 * before the upstream subscription arrives build up in requested and are flushed once it is set.
 * Requests from any thread other than the one that ran run are sent to the worker. Terminal
 * signals and cancel dispose the worker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference value is the thread that ran run, compared against the caller in
 * scheduleRequest.
 */
public final class SubscribeOnSubscriber
        extends AtomicReference<Thread>
        implements Subscriber, Subscription, Runnable {
    public final Subscriber downstream;

    /**
     * Always false here, so requests from other threads always go through the worker.
     */
    public final boolean nonScheduled;

    public Publisher source;

    public final AtomicLong requested;

    public final TimedExecutor worker;

    public final AtomicReference upstream;


    public SubscribeOnSubscriber(Subscriber actual, TimedExecutor worker, Publisher source) {
        this.downstream = actual;
        this.worker = worker;
        this.source = source;
        this.upstream = new AtomicReference();
        this.requested = new AtomicLong();
        this.nonScheduled = false;
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.upstream);
        this.worker.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
        this.worker.dispose();
    }

    @Override
    public final void onError(Throwable t) {
        this.downstream.onError(t);
        this.worker.dispose();
    }

    @Override
    public final void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce lets only the first subscription be stored; whatever was requested before it is
        // taken and sent in one call.
        if (SubscriptionHelper.setOnce(this.upstream, s)) {
            long r = this.requested.getAndSet(0L);
            if (r != 0L) {
                this.scheduleRequest(r, s);
            }
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            AtomicReference upstream = this.upstream;
            Subscription s = (Subscription) upstream.get();
            if (s != null) {
                this.scheduleRequest(n, s);
                return;
            }
            // Request before subscription: the amount is added, then upstream is checked again in
            // case onSubscribe ran in between. Example: request(5) early leaves requested at 5,
            // and onSubscribe then sends 5.
            AtomicLong requested = this.requested;
            BackpressureHelper.add(requested, n);
            Subscription s2 = (Subscription) upstream.get();
            if (s2 != null) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    this.scheduleRequest(r, s2);
                }
            }
        }
    }

    public final void scheduleRequest(long n, Subscription s) {
        // A request made on the subscribing thread goes straight upstream, with no worker hop.
        if (this.nonScheduled || Thread.currentThread() == this.get()) {
            s.request(n);
        } else {
            LongArgRunnable request = new LongArgRunnable(n, s);
            this.worker.execute(request);
        }
    }

    @Override
    public final void run() {
        // The thread is set before subscribing, so requests made during subscribe count as
        // same-thread.
        this.lazySet(Thread.currentThread());
        Publisher src = this.source;
        // The source is cleared after it is read, so a second run call throws on the null source.
        this.source = null;
        src.subscribe(this);
    }
}
