/*
 * Base for observers that sit between an upstream source and a downstream ResultCallback,
 * forwarding each terminal event at most once. onSubscribe must come first: it stores the
 * upstream, keeps it as a queue when it is a PredictionListener, and hands this object downstream.
 */
package unnamed;

public abstract class BaseObserver implements ResultCallback, PredictionListener {
    public boolean done;
    public final ResultCallback downstream;
    public PredictionListener queueDisposable;
    public Disposable2 upstream;

    public BaseObserver(ResultCallback actual) {
        downstream = actual;
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination goes to RxPlugins.onError, not downstream.
        if (done) {
            RxPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        // Completion after termination is dropped silently.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public int fusionMode() {
        // 0 reports that no fusion mode is offered.
        return 0;
    }

    @Override
    public void clear() {
        // queueDisposable is set only when onSubscribe received a PredictionListener, and is null
        // otherwise.
        queueDisposable.clear();
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable2 d2) {
        // When validate rejects d2, nothing is stored or forwarded.
        if (DisposableUtils.validate(upstream, d2)) {
            upstream = d2;
            if (d2 instanceof PredictionListener) {
                queueDisposable = (PredictionListener) d2;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean isEmpty() {
        return queueDisposable.isEmpty();
    }

    @Override
    public final boolean offer(Object element) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
