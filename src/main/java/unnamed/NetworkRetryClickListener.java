/*
 * Click handler that reloads the top list into the given adapter when the network is available.
 * Otherwise it shows a message-only dialog saying no network is available and asking the user to
 * retry once connected.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final TuhaoListAdapter retryTarget;

    public NetworkRetryClickListener(TuhaoListAdapter target) {
        this.retryTarget = target;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (AppUtils.isNetworkAvailable()) {
            MasterApi.instance.getTopList(0, this.retryTarget, 0);
        } else {
            CommonDialog.showMessageOnly(context, "无可用网络", "请联网后重试", "知道了");
        }
    }
}
