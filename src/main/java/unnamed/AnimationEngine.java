/*
 * Declares a single method, onScroll, that receives a ResultLoadingListener.
 */
package unnamed;

public interface AnimationEngine {
    void onScroll(ResultLoadingListener listener);
}
