/*
 * Passes at most a set number of success values from an upstream source to a downstream callback,
 * then completes and disposes the upstream. It acts as both callback and disposable between the
 * two, and the done flag limits downstream to one terminal signal.
 */
package unnamed;

public final class TakeCountObserver implements ResultCallback, Disposable2 {
    public boolean done;
    public final ResultCallback downstream;
    public long remaining;
    public Disposable2 upstream;

    /**
     * remaining is the number of values still allowed; zero means completing at once on subscribe.
     */
    public TakeCountObserver(ResultCallback resultCallback, long j) {
        this.downstream = resultCallback;
        this.remaining = j;
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            // Upstream is disposed before downstream is told, so no more values come in during
            // completion.
            this.upstream.dispose();
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onSuccess2(Object obj) {
        boolean z;
        if (!this.done) {
            long j = this.remaining;
            z = true;
            long j2 = j - 1;
            this.remaining = j2;
            // The count drops before the check, so values that arrive after the limit are dropped;
            // with a limit of 2, the first value leaves 1 and passes, and the second leaves 0,
            // passes and completes.
            if (j <= 0) {
                return;
            }
            if (j2 != 0) {
                z = false;
            }
            this.downstream.onSuccess2(obj);
            if (z) {
                onComplete();
            }
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        // Upstream is stored and signals continue only when wn.c returns true for the current and
        // the new disposable.
        if (wn.c(this.upstream, disposable2)) {
            this.upstream = disposable2;
            long j = this.remaining;
            ResultCallback resultCallback = this.downstream;
            // With a zero limit, downstream still gets onSubscribe, with EmptyQueue.INSTANCE,
            // before onComplete, and upstream is disposed at once.
            if (j == 0) {
                this.done = true;
                disposable2.dispose();
                resultCallback.onSubscribe(EmptyQueue.INSTANCE);
                resultCallback.onComplete();
                return;
            }
            resultCallback.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Errors after termination cannot go downstream, so they go to ErrorReporter instead.
        if (this.done) {
            ErrorReporter.report(th);
            return;
        }
        this.done = true;
        this.upstream.dispose();
        this.downstream.onError(th);
    }
}
