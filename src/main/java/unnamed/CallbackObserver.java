/*
 * Observer whose constructor picks one of two modes. In mode 0 the object itself holds the
 * upstream Disposable. Items go to the primary Consumer and errors to the secondary one, and a
 * terminal event marks the observer disposed so later signals are dropped. In mode 1 the upstream
 * Disposable is kept in a separate AtomicReference stored in secondary. Every signal is forwarded
 * to a downstream Observer, and dispose clears both references.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackObserver extends AtomicReference implements Observer, Disposable {
    // 0: success and error consumers; 1: forwards to a downstream callback
    public final byte mode;
    public final Object primary;
    public final Object secondary;

    public CallbackObserver(Consumer consumer, Consumer consumer2) {
        super();
        this.mode = (byte) 0;
        this.primary = consumer;
        this.secondary = consumer2;
    }

    public CallbackObserver(Observer resultCallback) {
        super();
        this.mode = (byte) 1;
        this.primary = resultCallback;
        this.secondary = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable disposable2) {
        switch (this.mode) {
            case 0:
                // In mode 0 the reference that isDisposed reads is this object, so storing the
                // upstream here is what lets dispose and the disposed checks work.
                DisposableHelper.set(this, disposable2);
                return;
            default:
                DisposableHelper.set((AtomicReference<Disposable>) this.secondary, disposable2);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                if (!isDisposed()) {
                    // Marks the observer disposed before the consumer runs, so any signal arriving
                    // afterwards is ignored.
                    lazySet(DisposableHelper.DISPOSED);
                    try {
                        ((Consumer) this.secondary).accept(th);
                        return;
                    } catch (Throwable th2) {
                        Exceptions.throwIfFatal(th2);
                        // When the error consumer itself throws, both throwables are combined into
                        // a CompositeException and sent to the global RxJavaPlugins handler, since
                        // there is nowhere else to report them.
                        RxJavaPlugins.onError(new CompositeException(th, th2));
                        return;
                    }
                }
                return;
            default:
                ((Observer) this.primary).onError(th);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                if (!isDisposed()) {
                    lazySet(DisposableHelper.DISPOSED);
                    return;
                }
                return;
            default:
                ((Observer) this.primary).onComplete();
                return;
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (this.mode) {
            case 0:
                if (!isDisposed()) {
                    try {
                        ((Consumer) this.primary).accept(t);
                        return;
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        ((Disposable) get()).dispose();
                        onError(th);
                        return;
                    }
                }
                return;
            default:
                ((Observer) this.primary).onNext(t);
                return;
        }
    }

    /**
     * In mode 1 only dispose() sets this object's own reference, so isDisposed becomes true only
     * after dispose. The upstream reference kept in secondary is not checked.
     */
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                // Disposes the upstream held in secondary and also marks this object disposed, so
                // isDisposed reports true afterwards.
                DisposableHelper.dispose((AtomicReference) this.secondary);
                DisposableHelper.dispose(this);
                return;
        }
    }
}
