/*
 * Holds a payload and a ViewModelStore in two public mutable fields.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public final class PendingRequest {
    public Object        payload;
    public ViewModelStore listener;
}
