/*
 * Cancel handler for dialogs: each type clears the shared DialogManager.currentDialog slot, and
 * type 0 also dispatches an AppEvent(0) through TypedDelegate.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final byte type;

    public DismissCancelListener(byte type) {
        this.type = type;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (type) {
            case 0:
                // With DebugFlags.enabled set, a type 0 cancel does nothing at all, so
                // currentDialog keeps pointing at the cancelled dialog.
                if (!DebugFlags.enabled) {
                    DialogManager.currentDialog = null;
                    TypedDelegate.getInstance().dispatch(new AppEvent(0));
                }
                break;
            case 1:
                DialogManager.currentDialog = null;
                break;
            default:
                DialogManager.currentDialog = null;
        }
    }
}
