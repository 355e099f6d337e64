/*
 * Subscribes the downstream callback to the wrapped source. It does so directly when the request
 * is a LocalSource, and otherwise through an ObserveOnSubscriber2 built with the request's
 * executor and pageIndex.
 */
package unnamed;

public final class ResponseForwarder extends ForwardingWrapper2 {
    public final RequestSource request;
    public final int pageIndex;

    public ResponseForwarder(StreamSource source, RequestSource request, int i) {
        super(source);
        this.request = request;
        this.pageIndex = i;
    }

    @Override
    public final void dispatch(ResultCallback downstream) {
        RequestSource request = this.request;
        if (request instanceof LocalSource) {
            delegate.subscribe(downstream);
            return;
        }
        TimedExecutor executor = request.getExecutor();
        delegate.subscribe(new ObserveOnSubscriber2(downstream, executor, pageIndex));
    }
}
