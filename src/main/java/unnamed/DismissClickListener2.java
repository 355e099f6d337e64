package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog on click and does nothing else.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final Dialog actionMode;

    public DismissClickListener2(Dialog actionMode) {
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(View v) {
        this.actionMode.dismiss();
    }
}
