package unnamed;

import android.content.DialogInterface;

/**
 * Forgets the dialog the request error handler held once it is dismissed, so the next error or
 * loading state can show a new one: kind 2 the loading dialog, any other kind the error dialog.
 */
public final class RequestDialogDismissListener implements DialogInterface.OnDismissListener {
    public final RequestErrorHandler handler;
    public final byte kind;

    public RequestDialogDismissListener(RequestErrorHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 2) {
            handler.loadingDialog = null;
        } else {
            handler.errorDialog = null;
        }
    }
}
