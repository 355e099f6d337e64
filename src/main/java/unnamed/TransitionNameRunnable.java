/*
 * Rewrites the transition names of a list of views using a name map, in a direction chosen by
 * mode. Mode 0 does a reverse lookup and sets each named view to the first key whose value equals
 * its current name, or null if none matches. Any other mode does a forward lookup and replaces
 * each name with the value stored under it, or null. Only mode 0 skips views whose name is null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TransitionNameRunnable implements Runnable {
    public final ArrayList views;
    public final SimpleArrayMap names;
    public final byte mode;


    public TransitionNameRunnable(ArrayList arrayList, SimpleArrayMap simpleArrayMap, byte b) {
        this.mode = b;
        this.views = arrayList;
        this.names = simpleArrayMap;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        SimpleArrayMap map = this.names;
        int ix;

        ArrayList views = this.views;
        switch(mode) {
            case 0:
                // mode 0 maps each transition name back to the key it is stored under
                int i = 0;
                for(ix = views.size(); i < ix; ++i) {
                    View view = (View) views.get(i);
                    WeakHashMap viewMap = ViewCompat.viewMap;
                    String transition = view.getTransitionName();
                    if(transition != null) {
                        String key = null;
                        // A linear scan over all entries for each view; with map {"a" to "x"}, a
                        // view named "x" becomes "a" and a view named "y" becomes null.
                        Iterator iterator = ((MapCollectionView)map.entrySet()).iterator();
                        while(true) {
                            if(iterator.hasNext()) {
                                Object entry = iterator.next();
                                if (!transition.equals(((Map.Entry) entry).getValue())) {
                                    continue;
                                }
                                key = (String)((Map.Entry) entry).getKey();
                                break;
                            }
                            break;
                        }

                        view.setTransitionName(key);
                    }
                }

                return;
            default:
                for(ix = 0; ix < views.size(); ++ix) {
                    View view = (View) views.get(ix);
                    WeakHashMap viewMap = ViewCompat.viewMap;
                    // With map {"a" to "x"}, a view named "a" becomes "x" and a view named "b"
                    // becomes null.
                    view.setTransitionName((String) map.getOrDefault(view.getTransitionName(), null));
                }
        }
    }
}
