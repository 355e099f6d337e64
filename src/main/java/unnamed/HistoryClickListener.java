/*
 * Opens PredictionInformationFragment for a bought record when its row is clicked. The record's
 * lottery key, its userId as master_id, and its issue go in a Bundle, started through HostActivity
 * with the adapter's context.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import mango.common.a.HostActivity;

public final class HistoryClickListener implements View.OnClickListener {
    public final MyListAdapter host;
    public final BuyRecord info;

    public HistoryClickListener(MyListAdapter myListAdapter, BuyRecord record) {
        this.host = myListAdapter;
        this.info = record;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("lottery_key", this.info.lotteryKey);
        bundle.putString("master_id", this.info.userId);
        bundle.putString("issue", this.info.issue);
        // purchase_history is always false from this listener.
        bundle.putBoolean("purchase_history", false);
        HostActivity.startFragmentClass(this.host.context, PredictionInformationFragment.class, bundle);
    }
}
