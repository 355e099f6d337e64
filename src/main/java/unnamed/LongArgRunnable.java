/*
 * Runnable that, when run, passes its stored long value to request on the held Subscription, so
 * that call can be queued for later execution.
 */
package unnamed;

/**
 * Runnable implementation which takes long parameter.
 */
public final class LongArgRunnable implements Runnable {

    public final Subscription target;
    public final long delay;

    public LongArgRunnable(long delay, Subscription sub) {
        this.target = sub;
        this.delay = delay;
    }

    @Override
    public final void run() {
        this.target.request(this.delay);
    }
}
