/*
 * Opens PredictionInformationFragment in a HostActivity when clicked. It passes the fragment's
 * prediction list, its title text and a purchase-history flag in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import mango.common.a.HostActivity;

public final class PredictionHistoryClickListener implements View.OnClickListener {
    public final CurrentForecastFragment fragment;

    public PredictionHistoryClickListener(CurrentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        CurrentForecastFragment fragment = this.fragment;
        bundle.putParcelableArrayList("curPredictList", fragment.extraList);
        bundle.putString("kjData", fragment.predictionTitle);
        // The purchase_history flag is always true here.
        bundle.putBoolean("purchase_history", true);
        HostActivity.startFragmentClass(fragment.getContext(), PredictionInformationFragment.class, bundle);
    }
}
