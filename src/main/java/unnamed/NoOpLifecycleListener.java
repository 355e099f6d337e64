/*
 * LifecycleListener whose start, stop and destroy callbacks all do nothing.
 */
package unnamed;

public final class NoOpLifecycleListener implements LifecycleListener {

    public NoOpLifecycleListener() {
    }

    public final void onStart() {
    }

    public final void onDestroy() {
    }

    public final void onStop() {
    }
}
