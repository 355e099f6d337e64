/*
 * Looks for a view target for an unhandled key event. It walks the tree only through views
 * recorded in viewsWithListeners, visits children from the last index to the first, and checks
 * each visited view's listener list stored under tag_unhandled_key_listeners.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList registeredViews = new ArrayList();


    public WeakReference lastEvent;
    public SparseArray keyViews;


    public WeakHashMap viewsWithListeners;

    public final View findUnhandledKeyTarget(View view) {
        View findUnhandledKeyTarget;
        // A view missing from viewsWithListeners, or a null map, ends the search for that branch
        // at once.
        if (this.viewsWithListeners == null || !this.viewsWithListeners.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are visited from the highest index down, and the first non-null result is
            // returned.
            for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                findUnhandledKeyTarget = findUnhandledKeyTarget(viewGroup.getChildAt(childCount));
                if (findUnhandledKeyTarget != null) {
                    return findUnhandledKeyTarget;
                }
            }
        }
        ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (arrayList != null) {
            int size = arrayList.size() - 1;
            // A size of 0 or more means the tagged listener list holds at least one entry.
            if (size >= 0) {
                UnhandledKeyListenerStub.invoke();
            }
        }
        return null;
    }


}
