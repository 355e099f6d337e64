/*
 * Callback interface with start, pause and stop lifecycle hooks.
 */
package unnamed;

public interface LifecycleCallbacks2 {

    void start();

    void pause();

    void stop();
}
