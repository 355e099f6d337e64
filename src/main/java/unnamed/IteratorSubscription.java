/*
 * Pushes the elements of an Iterator to a subscriber on demand, using its own AtomicLong value as
 * the outstanding request count. g(n) runs an emission loop only when c81.c(n) holds and
 * y21.a(this, n) returns 0. The loop drains the iterator until the count is used up, the iterator
 * ends, an error is reported or cancel() sets the flag. Mode 0 treats the subscriber as an
 * ObjectFilter and counts only items it accepts; any other mode passes every item to subscriber.c.
 * poll, isEmpty and clear read the same iterator as a queue instead of pushing.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public final class IteratorSubscription extends AtomicLong implements qv0 {
    public final lv subscriber;
    /**
     * Set to null by clear(); after that, isEmpty reports true and poll returns null.
     */
    public Iterator iterator;
    /**
     * Volatile so that a cancel() made while g is looping is seen by the checks the loop makes
     * after each step.
     */
    public volatile boolean cancelled;
    /**
     * Selects the branch in g: 0 takes the ObjectFilter path, every other value takes the plain
     * subscriber path.
     */
    public final byte mode;
    /**
     * Records that poll has already handed out the first element; only that first poll calls
     * next() without asking hasNext().
     */
    public boolean started;

    public IteratorSubscription(final lv subscriber, final Iterator iterator, final byte b) {
        this.mode = b;
        this.iterator = iterator;
        this.subscriber = subscriber;
    }

    @Override
    public int b() {
        return 1;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public void clear() {
        this.iterator = null;
    }

    @Override
    public void g(long andAddCap) {
        // Calls for which y21.a(this, n) returns nonzero exit without emitting anything.
        if (c81.c(andAddCap) && y21.a(this, andAddCap) == 0L) {
            // With Long.MAX_VALUE the loops below keep no count, so the AtomicLong value is never
            // reread or lowered.
            if (andAddCap == Long.MAX_VALUE) {
                // unbounded request: emit until the iterator is exhausted or cancelled
                switch (mode) {
                    // Java matches case 0 before default whatever their order, so this branch
                    // serves every mode other than 0 and hands each item to subscriber.c.
                    default: {
                        final Iterator iterator = this.iterator;
                        final lv subscriber = this.subscriber;
                        boolean hasNext;
                        // next() is called before any hasNext(), so the iterator is expected to
                        // hold at least one element when g first runs.
                        do {
                            if (this.cancelled) {
                                return;
                            }
                            Object nonNull;
                            try {
                                nonNull = iterator.next();
                            } catch (Throwable t) {
                                AnimatedDrawableController.handleFatal(t);
                                subscriber.onError(t);
                                return;
                            }
                            // Checked again after next(), so an element fetched while cancel() was
                            // being called is dropped rather than delivered.
                            if (this.cancelled) {
                                return;
                            }
                            // A null element ends the stream with a NullPointerException sent to
                            // onError and is not delivered.
                            if (nonNull == null) {
                                subscriber.onError(new NullPointerException("Iterator.next() returned a null value"));
                                return;
                            }
                            subscriber.c(nonNull);
                            if (this.cancelled) {
                                return;
                            }
                            // hasNext() is asked only after the element has been delivered; an
                            // exception from it is reported through onError, just like one from
                            // next().
                            try {
                                hasNext = iterator.hasNext();
                            } catch (Throwable t2) {
                                AnimatedDrawableController.handleFatal(t2);
                                subscriber.onError(t2);
                                return;
                            }
                        } while (hasNext);
                        // Completion through a() is skipped if cancel() arrived during the final
                        // hasNext().
                        if (!this.cancelled) {
                            subscriber.a();
                        }
                        return;
                    }
                    case 0: {
                        final Iterator iterator2 = this.iterator;
                        // Mode 0 needs the subscriber to be an ObjectFilter; any other type fails
                        // this cast with ClassCastException.
                        final ObjectFilter objectFilter = (ObjectFilter) this.subscriber;
                        boolean hasNext2;
                        do {
                            if (this.cancelled) {
                                return;
                            }
                            Object nonNull2;
                            try {
                                nonNull2 = iterator2.next();
                            } catch (Throwable t3) {
                                AnimatedDrawableController.handleFatal(t3);
                                objectFilter.onError(t3);
                                return;
                            }
                            if (this.cancelled) {
                                return;
                            }
                            if (nonNull2 == null) {
                                objectFilter.onError(new NullPointerException("Iterator.next() returned a null value"));
                                return;
                            }
                            // The result of matches is not used here because an unbounded request
                            // keeps no count.
                            objectFilter.matches(nonNull2);
                            if (this.cancelled) {
                                return;
                            }
                            try {
                                hasNext2 = iterator2.hasNext();
                            } catch (Throwable t4) {
                                AnimatedDrawableController.handleFatal(t4);
                                objectFilter.onError(t4);
                                return;
                            }
                        } while (hasNext2);
                        if (!this.cancelled) {
                            objectFilter.a();
                        }
                        return;
                    }
                }
            } else {
                switch (this.mode) {
                    case 0: {
                        final Iterator iterator3 = this.iterator;
                        final ObjectFilter objectFilter2 = (ObjectFilter) this.subscriber;
                        // The outer loop exits only through return, so case 0 never falls through
                        // into default.
                        while (true) {
                            // The count restarts at zero in each round, after the previous round's
                            // items have been subtracted from the request.
                            long n = 0L;
                            while (true) {
                                if (n != andAddCap) {
                                    if (this.cancelled) {
                                        return;
                                    }
                                    Object nonNull3;
                                    try {
                                        nonNull3 = iterator3.next();
                                    } catch (Throwable t5) {
                                        AnimatedDrawableController.handleFatal(t5);
                                        objectFilter2.onError(t5);
                                        return;
                                    }
                                    if (this.cancelled) {
                                        return;
                                    }
                                    if (nonNull3 == null) {
                                        objectFilter2.onError(new NullPointerException("Iterator.next() returned a null value"));
                                        return;
                                    }
                                    final boolean matches = objectFilter2.matches(nonNull3);
                                    if (this.cancelled) {
                                        return;
                                    }
                                    boolean hasNext3;
                                    try {
                                        hasNext3 = iterator3.hasNext();
                                    } catch (Throwable t6) {
                                        AnimatedDrawableController.handleFatal(t6);
                                        objectFilter2.onError(t6);
                                        return;
                                    }
                                    // When the iterator runs out, the stream completes even if
                                    // fewer items than requested were emitted.
                                    if (!hasNext3) {
                                        if (!this.cancelled) {
                                            objectFilter2.a();
                                        }
                                        return;
                                    }
                                    // only accepted items count against the request
                                    if (matches) {
                                        ++n;
                                    }
                                } else {
                                    // The count has reached the request, so the value is reread to
                                    // pick up any amount added during emission. Example: request 3
                                    // and three items accepted. If the value is still 3,
                                    // addAndGet(-3) gives 0 and g returns. If the value has grown
                                    // to 5, n (3) differs, and emission goes on until n reaches 5.
                                    andAddCap = this.get();
                                    if (n == andAddCap) {
                                        andAddCap = this.addAndGet(-n);
                                        if (andAddCap == 0L) {
                                            return;
                                        }
                                        // A nonzero remainder means more was requested in the
                                        // meantime. Breaking here resets n to 0 and keeps emitting
                                        // with andAddCap set to that remainder.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    default: {
                        final Iterator iterator4 = this.iterator;
                        final lv subscriber2 = this.subscriber;
                        while (true) {
                            long n2 = 0L;
                            while (true) {
                                if (n2 != andAddCap) {
                                    if (this.cancelled) {
                                        return;
                                    }
                                    Object nonNull4;
                                    try {
                                        nonNull4 = iterator4.next();
                                    } catch (Throwable t7) {
                                        AnimatedDrawableController.handleFatal(t7);
                                        subscriber2.onError(t7);
                                        return;
                                    }
                                    if (this.cancelled) {
                                        return;
                                    }
                                    if (nonNull4 == null) {
                                        subscriber2.onError(new NullPointerException("Iterator.next() returned a null value"));
                                        return;
                                    }
                                    subscriber2.c(nonNull4);
                                    if (this.cancelled) {
                                        return;
                                    }
                                    boolean hasNext4;
                                    try {
                                        hasNext4 = iterator4.hasNext();
                                    } catch (Throwable t8) {
                                        AnimatedDrawableController.handleFatal(t8);
                                        subscriber2.onError(t8);
                                        return;
                                    }
                                    if (!hasNext4) {
                                        if (!this.cancelled) {
                                            subscriber2.a();
                                        }
                                        return;
                                    }
                                    // Every delivered item counts here. In mode 0, by contrast,
                                    // rejected items are still pulled from the iterator but are
                                    // not counted.
                                    ++n2;
                                } else {
                                    // Same reconciliation as in mode 0: reread the value, subtract
                                    // what was emitted, and stop only when nothing remains.
                                    andAddCap = this.get();
                                    if (n2 == andAddCap) {
                                        andAddCap = this.addAndGet(-n2);
                                        if (andAddCap == 0L) {
                                            return;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True once clear() has run or once the iterator has no further element.
     */
    public boolean isEmpty() {
        final Iterator iterator = this.iterator;
        return iterator == null || !iterator.hasNext();
    }

    public boolean offer(final Object t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public Object poll() {
        final Iterator iterator = this.iterator;
        if (iterator != null) {
            // The first poll skips hasNext() and relies on the iterator having an element; later
            // polls return null once it is exhausted.
            if (!this.started) {
                this.started = true;
            } else if (!iterator.hasNext()) {
                return null;
            }
            final Object next = this.iterator.next();
            // Each polled element is passed to rm0.B with the same message the push path uses for
            // null elements.
            rm0.B(next, "Iterator.next() returned a null value");
            return next;
        }
        return null;
    }
}
