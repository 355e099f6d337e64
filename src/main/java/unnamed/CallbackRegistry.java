/*
 * Holds a fragment manager and a copy-on-write listener list that can be iterated while listeners
 * are added or removed; active starts false.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public final androidx.fragment.app.e fragmentManager;
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    public CallbackRegistry(androidx.fragment.app.e fm) {
        this.fragmentManager = fm;
        this.listeners = new CopyOnWriteArrayList();
        this.active = false;
    }
}
