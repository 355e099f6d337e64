/*
 * Handles a tap on a refund-list master entry by opening that master's detail screen.
 */
package unnamed;

import android.view.View;

import com.pelmebex.experimentalprediction.UnwinRefundActivity;
import com.pelmebex.experimentalprediction.module.Master;

public final class RefundClickListener implements View.OnClickListener {
    public final MultiTypeAdapter4 host;
    public final Master master;

    public RefundClickListener(MultiTypeAdapter4 host, Master creditItem) {
        this.host = host;
        this.master = creditItem;
    }

    @Override
    public void onClick(View view) {
        // The adapter's extra field must hold an UnwinRefundActivity, or this cast throws
        // ClassCastException.
        UnwinRefundActivity activity =(UnwinRefundActivity) this.host.extra;
        // A master with no user is passed as an empty id string rather than failing.
        ExpertLauncher.startMasterDetail(activity, activity.lotteryKey, master.user != null ? String.valueOf(master.user.userId) : "", null, "不中退款");
    }
}
