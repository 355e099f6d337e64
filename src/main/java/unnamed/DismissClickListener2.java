package unnamed;

import android.view.View;

/**
 * Dismisses the given action mode on click and does nothing else.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final ActionModeBase actionMode;

    public DismissClickListener2(ActionModeBase actionMode) {
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(View v) {
        this.actionMode.dismiss();
    }
}
