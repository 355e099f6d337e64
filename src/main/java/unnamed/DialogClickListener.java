package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Wraps a click listener so that every click also closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final NumsSelectionClickListener listener;
    public final Dialog dialog;

    public DialogClickListener(NumsSelectionClickListener numsSelectionClickListener, Dialog dialog) {
        this.listener = numsSelectionClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The listener runs first. If it throws, the dismiss is skipped.
        this.listener.onClick(view);
        this.dialog.dismiss();
    }
}
