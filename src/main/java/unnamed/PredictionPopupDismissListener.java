/*
 * Closes the popup window held by a PredictioPopup when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.pelmebex.rank.PredictioPopup;

public final class PredictionPopupDismissListener implements View.OnClickListener {
    public final PredictioPopup popup;

    public PredictionPopupDismissListener(PredictioPopup predictioPopup) {
        this.popup = predictioPopup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Dismisses the inner popup field, so that field must already be set when the click
        // happens.
        this.popup.popup.dismiss();
    }
}
