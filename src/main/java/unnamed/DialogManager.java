package unnamed;

import android.app.Dialog;

/**
 * The share dialog that is showing; its cancel listener (DismissCancelListener) clears it.
 */
public final class DialogManager {
    public static Dialog currentDialog;
}
