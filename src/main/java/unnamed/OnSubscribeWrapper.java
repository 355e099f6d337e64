/*
 * Observable whose subscription behavior depends on kind. Kinds 0 and 1 subscribe an inner
 * OnSubscribeWrapper with the observer wrapped in a BoundSource or a MultiModeCallback. Any other
 * kind treats source as a JsonReader, runs a clone of it and delivers success, completion or error
 * to the observer, checking between steps whether it was disposed.
 */
package unnamed;

public final class OnSubscribeWrapper extends Observable {

    public final byte kind;
    public final Object source;

    public OnSubscribeWrapper(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(ResultCallback observer) {
        byte kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0: {
                OnSubscribeWrapper onSubscribe = ((OnSubscribeWrapper) source);

                {
                    BoundSource ioSchedulerCallback = new BoundSource(observer, (byte) 0);
                    onSubscribe.subscribe(ioSchedulerCallback);
                }
            } break;
            case 1: {
                OnSubscribeWrapper onSubscribe = ((OnSubscribeWrapper) source);

                {
                    MultiModeCallback ioSchedulerCallback = new MultiModeCallback(observer, (byte) 24);
                    onSubscribe.subscribe(ioSchedulerCallback);
                }
            } break;
            default: {
                // Runs a copy of the call synchronously and reports the result to the observer.
                JsonReader parser = ((JsonReader) source);
                RemoteCall call = parser.clone();

                // The observer gets the disposable before any work starts, so it can cancel before
                // produce returns.
                CancelableDisposable d = new CancelableDisposable(call);

                observer.onSubscribe(d);

                boolean complete = false;
                try {
                    JsonReader reader = (JsonReader) call;
                    Object res = reader.produce();

                    // Results are dropped once the call is disposed, and this is checked again
                    // between success and completion.
                    if (!reader.isDisposed()) {
                        observer.onSuccess2(res);
                    }

                    if (!reader.isDisposed()) {
                        // Set before onComplete, so an exception thrown from onComplete goes to
                        // ErrorReporter and never to onError.
                        complete = true;
                        observer.onComplete();
                    }
                } catch (Throwable ex) {
                    AnimatedDrawableController.log(ex);

                    if (complete) {
                        ErrorReporter.report(ex);
                    } else if (!((JsonReader) call).isDisposed()) {
                        try {
                            observer.onError(ex);
                        } catch (Throwable exc) {
                            AnimatedDrawableController.log(exc);
                            // When onError itself throws, both exceptions are reported together.
                            ErrorReporter.report(new CompositeException(ex, exc));
                        }
                    }
                }
            } break;
        }
    }
}
