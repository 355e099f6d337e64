package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog on click and does nothing else.
 */
public final class UpdateFinishCloseListener implements View.OnClickListener {
    public final Dialog actionMode;

    public UpdateFinishCloseListener(Dialog actionMode) {
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(View v) {
        this.actionMode.dismiss();
    }
}
