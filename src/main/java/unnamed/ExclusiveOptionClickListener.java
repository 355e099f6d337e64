/*
 * Click listener for one of two mutually exclusive options in a dialog: clicking the unselected
 * option selects it, deselects the other, forwards the click to the RewardClickListener and
 * dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ExclusiveOptionClickListener implements View.OnClickListener {
    public final RewardClickListener listener;
    public final View optionView;
    public final View otherOptionView;
    public final Dialog dialog;

    public ExclusiveOptionClickListener(RewardClickListener rewardClickListener, View view, View view2, Dialog dialog) {
        this.listener = rewardClickListener;
        this.optionView = view;
        this.otherOptionView = view2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A click on the option already selected does nothing, so the listener is not called again
        // and the dialog stays open.
        if (!this.optionView.isSelected()) {
            this.optionView.setSelected(true);
            this.otherOptionView.setSelected(false);
            this.listener.onClick(view);
            this.dialog.dismiss();
        }
    }
}
