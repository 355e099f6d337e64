/*
 * One subscriber class serves two operators, chosen by mode. Mode 0 filters values with an
 * ObjectPredicate, and any other mode maps them with a Transformer that must not return null.
 * onValue handles values pushed from upstream and forwards the survivors to the downstream
 * callback. poll serves the queue-fused path by pulling items from the upstream queue.
 */
package unnamed;

public final class FilterOrMapSubscriber extends BaseObserver {

    public final byte mode;
    public final Object function;

    public FilterOrMapSubscriber(ResultCallback conditionalSubscriber, Object function, byte mode) {
        super(conditionalSubscriber);
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void onValue(Object o) {
        byte mode = this.mode;
        Object function = this.function;
        ResultCallback downstream = this.downstream;
        Object result;
        switch (mode) {
            case 0: {
                try {
                    if (!((ObjectPredicate) function).test(o)) {
                        return;
                    }
                } catch (Throwable error) {
                    // A failing predicate or mapper first goes through throwIfFatal, then upstream
                    // is disposed before onError, so no more values arrive and the current one is
                    // dropped.
                    AnimatedDrawableController.throwIfFatal(error);
                    this.upstream.dispose();
                    onError(error);
                    return;
                }

                downstream.onSuccess2(o);
                break;
            }
            default: {
                // Mapping is skipped once the subscriber is marked done.
                if (!this.done) {
                    try {
                        result = ((Transformer)function).apply(o);
                        NullGuard.checkNotNull(result, "The mapper function returned a null value.");
                    }
                    catch (Throwable error) {
                        AnimatedDrawableController.throwIfFatal(error);
                        this.upstream.dispose();
                        onError(error);
                        return;
                    }

                    downstream.onSuccess2(result);
                }
            }
        }

        return;
    }

    @Override
    public final Object poll() throws InterruptedException {
        byte mode = this.mode;
        Object function = this.function;
        Object result;
        switch(mode) {
            case  0: {
                do {
                    // The loop skips rejected items until one passes or the queue returns null, so
                    // one poll can use up several queued values: with an even-only predicate and a
                    // queue of 1, 3, 4 it returns 4.
                    if ((result = this.queueDisposable.poll()) == null) {
                        return result;
                    }
                } while (!((ObjectPredicate)function).test(result));

                return result;
            }
            default: {

                result = this.queueDisposable.poll();
                if (result != null) {
                    // In poll, exceptions from the mapper or predicate go to the caller instead of
                    // through onError.
                    result = ((Transformer)function).apply(result);
                    NullGuard.checkNotNull(result, "The mapper function returned a null value.");
                }

                return result;
            }
        }
    }
}
