package unnamed;

import android.view.View;

import com.pelmebex.experimentalprediction.module.Master;

/**
 * A master row of the rank detail (MasterRankAdapter): opens the master plan page of the rank's
 * lottery for the row's master, tagged with the rank's title.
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
        ExpertLauncher.startMasterDetail(fragment.getActivity(), fragment.lotteryKey, master.user != null ? String.valueOf(master.user.userId) : "", null, fragment.titleText);
    }
}
