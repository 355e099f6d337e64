/*
 * Click listener that finishes the PreviousPredictActivity it was built with, whichever view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.pelmebex.experimentalprediction.PreviousPredictActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    /**
     * The activity stays referenced for as long as this listener lives.
     */
    public final PreviousPredictActivity activity;

    public CloseActivityClickListener(PreviousPredictActivity previousPredictActivity) {
        this.activity = previousPredictActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
