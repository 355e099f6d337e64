/*
 * Dialog button listener holding a byte action code fixed at construction; the code is read only
 * by onClick, and the button index passed in is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class AlertButtonDismissListener implements DialogInterface.OnClickListener {

    public final byte action;

    public AlertButtonDismissListener(byte action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every action value, unknown ones included, only dismisses the dialog.
        switch(action) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
