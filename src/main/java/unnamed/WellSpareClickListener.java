/*
 * Click listener for a two-option dialog. Tapping the well or the spare option shows its matching
 * image and hides the other. The click is then passed to a FlowModeClickListener, and the dialog
 * is dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.pelmebex.core.R;

public final class WellSpareClickListener implements View.OnClickListener {
    public final ImageView wellView;

    public final ImageView spareView;

    public final FlowModeClickListener flowListener;

    public final Dialog dialog;

    public WellSpareClickListener(
            final ImageView wellView, final ImageView spareView,
            final FlowModeClickListener flowListener, final Dialog dialog) {
        this.wellView = wellView;
        this.spareView = spareView;
        this.flowListener = flowListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.well) {
            wellView.setVisibility(View.VISIBLE);
            spareView.setVisibility(View.GONE);
        } else if (view.getId() == R.id.spare) {
            spareView.setVisibility(View.VISIBLE);
            wellView.setVisibility(View.GONE);
        }

        // The click is forwarded for any view id, even one matching neither option, and before
        // dismissal, so the flow listener runs while the dialog is still showing.
        flowListener.onClick(view);

        dialog.dismiss();
    }
}
