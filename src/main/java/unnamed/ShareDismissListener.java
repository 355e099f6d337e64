package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of the simple share dialog: forgets the current dialog, as its cancel
 * listener (DismissCancelListener) does. Kind 1 is the only one used.
 */
public final class ShareDismissListener implements DialogInterface.OnDismissListener {
    public final byte type;

    public ShareDismissListener(byte type) {
        this.type = type;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogManager.currentDialog = null;
    }
}
