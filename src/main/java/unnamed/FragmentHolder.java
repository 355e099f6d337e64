/*
 * Wraps a fragment manager and forwards executePending to fragmentManager.h.V().
 */
package unnamed;

public final class FragmentHolder {
    public final androidx.fragment.app.c fragmentManager;

    public FragmentHolder(androidx.fragment.app.c fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void executePending() {
        this.fragmentManager.h.V();
    }
}
