/*
 * Minimal queue contract with clear, isEmpty, offer and poll, where poll may throw
 * InterruptedException.
 */
package unnamed;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll() throws InterruptedException;
}
