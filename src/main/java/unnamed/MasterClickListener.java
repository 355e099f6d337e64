package unnamed;

import android.view.View;

import com.pelmebex.experimentalprediction.module.Master;

/**
 * A master row of the rank detail (MasterRankAdapter): opens the master plan page of the rank's
 * lottery, tagged with the rank's title. The Master model carries no id, so, as the refund list's
 * RefundClickListener does, no master id is passed.
 */
public final class MasterClickListener implements View.OnClickListener {
    public final MasterRankAdapter adapter;
    public final Master master;

    public MasterClickListener(MasterRankAdapter adapter, Master master) {
        this.adapter = adapter;
        this.master = master;
    }

    @Override
    public void onClick(View view) {
        PredictionRankDetailFragment fragment = adapter.fragment;
        ExpertLauncher.startMasterDetail(fragment.getActivity(), fragment.lotteryKey, "null", null, fragment.titleText);
    }
}
