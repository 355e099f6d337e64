/*
 * Passes downstream only the items that satisfy the predicate, and requests one more item from
 * upstream for each rejected one so that demand is kept.
 */
package unnamed;

public final class FilteringSubscriber extends FuseableSubscriberBase implements ConditionalQueueSubscriber {
    public final ItemPredicate predicate;

    public FilteringSubscriber(DownstreamSubscriber subscriber, ItemPredicate predicate) {
        super(subscriber);
        this.predicate = predicate;
    }

    @Override
    public final int requestFusion() {
        return 0;
    }

    @Override
    public final void onNext(Object obj) {
        if (matches(obj)) {
            return;
        }
        this.upstream.request(1L);
    }

    @Override
    public final boolean matches(Object obj) {
        // After termination, items are dropped and reported as not passed.
        if (this.done) {
            return false;
        }
        boolean passed;
        try {
            passed = this.predicate.test(obj);
        } catch (Throwable error) {
            AnimatedDrawableController.throwIfFatal(error);
            this.upstream.cancel();
            onError(error);
            // A predicate failure cancels upstream and signals the error, and returning true keeps
            // onNext from requesting a replacement item.
            return true;
        }
        if (passed) {
            this.downstream.onNext(obj);
        }
        return passed;
    }

    @Override
    public final Object poll() throws InterruptedException {
        PollableQueue queue = this.queueSubscription;
        Object poll;
        do {
            // Pulls items until one passes or the queue returns null for empty.
            poll = queue.poll();
            if (poll == null) {
                break;
            }
        } while (!this.predicate.test(poll));
        return poll;
    }
}
