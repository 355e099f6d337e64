/*
 * Single-method callback that hands a LifecycleListener to its implementer.
 */
package unnamed;

public interface ResultCallback3 {
    public void onResult(LifecycleListener lifecycleListener);
}
