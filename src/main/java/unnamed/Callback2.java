package unnamed;

/**
 * Two-outcome callback: one method for cancel, one for confirm.
 */
public interface Callback2 {
    void onCancel();
    void onConfirm();
}
