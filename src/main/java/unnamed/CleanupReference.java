/*
 * Weak reference to a TrackedObject that also records its ReferenceOwner, so code polling the
 * queue after collection can still find the owner.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CleanupReference extends WeakReference<TrackedObject> {
    public final ReferenceOwner thread;

    public CleanupReference(ReferenceOwner owner, TrackedObject referent,
                ReferenceQueue<TrackedObject> queue) {
        super(referent, queue);
        this.thread = owner;
    }
}
