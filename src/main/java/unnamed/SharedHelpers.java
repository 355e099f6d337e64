/*
 * Holds a single SharedWorker, created when the class is initialized and shared through
 * sharedInstance.
 */
package unnamed;

public abstract class SharedHelpers {
    public static final SharedWorker sharedInstance = new SharedWorker();

}
