package unnamed;

/**
 * Hears how loading one picture ended: the loaded resource, or the failure, with the model
 * (url) that was loaded.
 */
public interface ErrorCallback {
    void onError(Exception e, Object model);

    void onSuccess(Object resource, Object model);
}
