/*
 * Opens the master detail screen for the owner view's fragment, passing its masterId and a source
 * string built by joining sourcePrefix and sourceSuffix.
 */
package unnamed;

import android.view.View;

import com.pelmebex.experimentalprediction.module.Master;

public final class ShareClickListener7 implements View.OnClickListener {
    public final PredictionDetailView owner;

    public ShareClickListener7(PredictionDetailView owner, Master master) {
        this.owner = owner;
    }

    @Override
    public void onClick(View it) {
        PredictionDetailFragment fragment = this.owner.fragment;
        ExpertLauncher.startMasterDetail(fragment.getActivity(), fragment.masterId, null, "", fragment.sourcePrefix + fragment.sourceSuffix);
    }
}
