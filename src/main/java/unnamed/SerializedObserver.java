/*
 * Serializes the values passed to accept, so the downstream Flowable gets them one at a time even
 * when accept is called concurrently or re-entrantly. The first caller sets draining and delivers
 * directly. Callers that arrive while draining append their value to a chunked queue under the
 * lock. The drainer then takes the whole queue, replays it outside the lock, and repeats until it
 * finds the queue empty, when it clears draining. onSubscribe is forwarded unchanged.
 */
package unnamed;

public final class SerializedObserver extends EventRelay {
    public ComplexColorHolder queue;
    public final Flowable downstream;
    public boolean draining;

    public SerializedObserver(Flowable observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(ResultCallback resultCallback) {
        this.downstream.onSubscribe(resultCallback);
    }

    public final void drainQueue() {
        while (true) {
            ComplexColorHolder pending = null;
            synchronized (this) {
                ComplexColorHolder current = this.queue;
                if (current == null) {
                    // draining is cleared only under the lock and only when the queue is empty, so
                    // a value cannot be queued after the drainer has decided to stop.
                    this.draining = false;
                    return;
                } else {
                    // Detaching the queue under the lock lets new values start a fresh queue while
                    // this batch is delivered.
                    this.queue = null;
                    pending = current;
                }
            }
            Flowable downstream = this.downstream;
            // linked chunks: four values per node, slot 4 points to the next node
            for (Object[] node = (Object[]) pending.primary; node != null; node = (Object[]) node[4]) {
                for (int i = 0; i < 4; i++) {
                    Object value = node[i];
                    // A null slot marks the unfilled end of the last node.
                    if (value == null) {
                        break;
                    }
                    downstream.accept(value);
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        synchronized (this) {
            if (this.draining) {
                ComplexColorHolder pending = this.queue;
                if (pending == null) {
                    pending = new ComplexColorHolder();
                    this.queue = pending;
                }
                int i = pending.intValue;
                // When the tail node's four value slots are full, a new five-slot node is linked
                // through slot 4 and becomes the tail.
                if (i == 4) {
                    Object[] node = new Object[5];
                    ((Object[]) pending.secondary)[4] = node;
                    pending.secondary = node;
                    i = 0;
                }
                ((Object[]) pending.secondary)[i] = obj;
                pending.intValue = i + 1;
                return;
            }
            this.draining = true;
        }
        this.downstream.accept(obj);
        // Delivers any values that calls arriving during the direct delivery above have queued.
        drainQueue();
    }
}
