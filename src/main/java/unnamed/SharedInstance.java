/*
 * A lazily created singleton using double-checked locking.
 */
package unnamed;

public final class SharedInstance extends BackpressureHelper {
    /**
     * volatile makes the fully built instance visible to threads that skip the lock.
     */
    public static volatile SharedInstance instance;

    public ExecutorHolder helper;

    public static SharedInstance getInstance() {
        if (instance != null) return instance;
        synchronized (SharedInstance.class) {
            if (instance == null) {
                SharedInstance created = new SharedInstance();
                // helper is set before the instance is published, so readers never see it null.
                created.helper = new ExecutorHolder();
                instance = created;
            }
        }
        return instance;
    }
}
