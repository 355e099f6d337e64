/*
 * Keeps a lifecycle owner and, during construction, fetches or creates a BufferedTask in the map
 * of the given store. The map key is built from that class's canonical name, and an entry of any
 * other type is replaced and cleared. toString prints this object's identity hash followed by the
 * owner's identity.
 */
package unnamed;

public final class LoaderManagerImpl extends ViewModelBase {
    public final LifecycleOwner mLifecycleOwner;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ResourceCache viewModelStore) {
        mLifecycleOwner = lifecycleOwner;
        String canonicalName = BufferedTask.class.getCanonicalName();
        if (canonicalName == null) {
            HttpClientFactory.throwIllegalArgumentOnly("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        Class<BufferedTask> modelClass2 = BufferedTask.class;
        // The key is a fixed prefix followed by the canonical class name, so every instance built
        // for this class reads and writes the same map slot.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        MapHolder2 viewModel = (MapHolder2) viewModelStore.map.get(key);
        // An entry that is absent or of the wrong type is overwritten with a fresh BufferedTask;
        // an existing matching instance is reused as is.
        if (!modelClass2.isInstance(viewModel)) {
            viewModel = new BufferedTask();
            MapHolder2 oldViewModel = (MapHolder2) viewModelStore.map.put(key, viewModel);
            // The object that was displaced from the map, if any, has clear() called on it after
            // the new value is stored.
            if (oldViewModel != null) {
                oldViewModel.clear();
            }
        }
        BufferedTask mFactory2 = (BufferedTask) viewModel;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        CommonUtils.appendObjectIdentity(mLifecycleOwner, sb);
        sb.append("}}");
        return sb.toString();
    }
}
