/*
 * Caches findViewById results under root by id in a SparseArray; cache and root must be set before
 * findView is called.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class ViewFinder {
    public SparseArray cache;
    public View root;

    public final View findView(int id) {
        SparseArray cache = this.cache;
        View view = (View) cache.get(id);
        // A lookup that finds nothing stores null, so it is searched again next time.
        if (view == null) {
            view = this.root.findViewById(id);
            cache.put(id, view);
        }
        return view;
    }
}
