package unnamed;

import android.view.View;

/**
 * A lottery card of the master's page (LotteryWinAdapter): opens the master's plan for that lottery (the
 * adapter's userId is the master's id).
 */
public final class WinItemClickListener implements View.OnClickListener {
    public final LotteryWinAdapter adapter;
    public final LotteryInfo info;

    public WinItemClickListener(LotteryWinAdapter adapter, LotteryInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        ExpertLauncher.startMasterDetail(adapter.activity, info.lotteryKey, adapter.userId, "", "");
    }
}
