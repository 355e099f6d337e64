/*
 * Click listener that dismisses the given dialog, whatever view was clicked, and does nothing
 * else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class WithdrawNoticeDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public WithdrawNoticeDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
