/*
 * Opens a master's detail page when a rank row is clicked. It passes the owning fragment's
 * lotteryKey, the master's userId as a string, an empty string, and the fragment's preId as a
 * string.
 */
package unnamed;

import android.view.View;

public final class ResultItemClickListener implements View.OnClickListener {
    public final PredictionRankAdapter adapter;
    public final UserRecord master;

    public ResultItemClickListener(final PredictionRankAdapter adapter, final UserRecord master) {
        this.adapter = adapter;
        this.master = master;
    }

    @Override
    public void onClick(final View view) {
        final RankListPageFragment owner = adapter.owner;
        ExpertLauncher.startMasterDetail(owner.getActivity(), owner.lotteryKey, this.master.user.userId + "", "",
                                              owner.preId + "");
    }
}
