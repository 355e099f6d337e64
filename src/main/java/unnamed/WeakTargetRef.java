/*
 * Holds a Holder only through a weak reference, so it can still be garbage collected, alongside a
 * count and a dirty flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTargetRef {

    public int count;
    public boolean dirty;
    public final WeakReference targetRef;

    public WeakTargetRef(int i, Holder holder) {
        targetRef = new WeakReference<>(holder);
        count = i;
    }
}
