/*
 * Stateless singleton queue-subscription that never holds data: polling yields null, it always
 * reports empty, clear and cancel do nothing, and requests are only validated.
 */
package unnamed;

public enum EmptySubscription implements FuseableQueue {
    INSTANCE;

    EmptySubscription() {
    }

    @Override
    public final int fusionMode() {
        return 2;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void request(long n) {
        RequestValidator.validate(n);
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object e) {
        // Offering is rejected outright because nothing may be put into this always-empty source.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final String toString() {
        return "EmptySubscription";
    }
}
