/*
 * Implemented by objects that supply their ResourceCache through getViewModelStore.
 */
package unnamed;

public interface ViewModelStoreProvider {

    ResourceCache getViewModelStore();
}
