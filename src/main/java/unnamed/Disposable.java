/*
 * Interface for objects that release what they hold through one dispose call.
 */
package unnamed;

public interface Disposable {

    void dispose();
}
