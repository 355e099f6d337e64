/*
 * Contract with two no-argument callbacks, onPause and onDestroy.
 */
package unnamed;

public interface LifecycleCallbacks {
    public void onDestroy();

    void onPause();
}
