/*
 * Opens the expert spec screen for the forecast shown in a PredictionInfoFragment.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.model.CurrentForecastBean;

public final class CurrentForecastClickListener implements View.OnClickListener {
    public final CurrentForecastBean forecast;
    public final PredictionInfoFragment owner;

    public CurrentForecastClickListener(PredictionInfoFragment predictionInfoFragment, CurrentForecastBean currentForecastBean) {
        this.owner = predictionInfoFragment;
        this.forecast = currentForecastBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PredictionInfoFragment predictionInfoFragment = this.owner;
        // The lottery key and master id are read from the fragment at click time, not when the
        // listener was built, so changes made in between are used; the issue comes from the bound
        // forecast.
        ExpertLauncher.openFragmentSpec(predictionInfoFragment.getActivity(), predictionInfoFragment.lotteryKey, predictionInfoFragment.masterId, this.forecast.willIssue);
    }
}
