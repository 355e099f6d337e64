package unnamed;

import android.view.View;

import com.pelmebex.experimentalprediction.UnwinRefundActivity;
import com.pelmebex.experimentalprediction.module.Master;

public final class RefundClickListener implements View.OnClickListener {
    public final MultiTypeAdapter4 host;

    public RefundClickListener(MultiTypeAdapter4 host, Master creditItem) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // host.extra must hold an UnwinRefundActivity here, otherwise the cast throws
        // ClassCastException.
        UnwinRefundActivity activity =(UnwinRefundActivity) this.host.extra;
        ExpertLauncher.startMasterDetail(activity, activity.lotteryKey, "null", null, "不中退款");
    }
}
