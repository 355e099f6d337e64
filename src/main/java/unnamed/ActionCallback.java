/*
 * Declares three callbacks: reset, a visibility change with its new flag, and dismiss.
 */
package unnamed;

public interface ActionCallback {
    void onReset();
    void onVisibilityChanged(boolean visible);
    void onDismiss();

}
