/*
 * Receives either the loaded Recyclable resource or the Exception that ended the load.
 */
package unnamed;

public interface LoadCallback {
    void onSuccess(Recyclable<?> resource);

    void onFailure(Exception e);
}
