/*
 * cancel removes the dispatcher from the callback's b collection and this handle from the
 * dispatcher's listeners, undoing both links.
 */
package unnamed;

public final class OnBackCancellable implements CancelHandle {
    public final androidx.activity.a backCallback;
    public final CallbackRegistry dispatcher;

    public OnBackCancellable(androidx.activity.a cb, CallbackRegistry dispatcher) {
        backCallback = cb;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void cancel() {
        backCallback.b.remove(dispatcher);
        dispatcher.listeners.remove(this);
    }
}
