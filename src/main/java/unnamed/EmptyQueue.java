/*
 * Queue that is always empty: poll returns null, isEmpty is true, clear and dispose do nothing,
 * and offer throws UnsupportedOperationException.
 */
package unnamed;

/**
 * An always-empty queue that rejects offers.
 */
public enum EmptyQueue implements DisposableQueue {
    INSTANCE,
    NEVER;

    @Override
    public final int fusionMode() {
        // Both constants report the same fixed mode value, 2.
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }
}
