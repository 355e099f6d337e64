/*
 * Callback that takes a t70 and a LifecycleEvent in a single onResult call.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(t70 lifecycleOwner, LifecycleEvent lifecycleEvent);
}
