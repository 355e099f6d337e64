/*
 * Base callbacks whose defaults report disabled and handle no state change.
 */
package unnamed;

public abstract class DefaultCallbacks {

    public boolean isEnabled() {
        return false;
    }

    public boolean onStateChanged(int[] parameterCallbacks) {
        return false;
    }
}
