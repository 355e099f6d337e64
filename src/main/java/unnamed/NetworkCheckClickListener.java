/*
 * On click, requests the top list from MasterApi with arguments 100 and 1 and the adapter as
 * receiver, but only when a network is available. Otherwise it shows a message-only dialog.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class NetworkCheckClickListener implements View.OnClickListener {
    public final TuhaoListAdapter host;

    public NetworkCheckClickListener(TuhaoListAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        v.getContext();
        if (AppUtils.isNetworkAvailable()) {
            MasterApi.instance.getTopList(100, host, 1);
        } else {
            CommonDialog.showMessageOnly(v.getContext(), "无可用网络", "请联网后重试", "知道了");
        }
    }
}
