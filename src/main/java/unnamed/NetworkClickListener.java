/*
 * Retry click for a load-more footer. With a network, it asks the adapter to load more, passing
 * true. Without one, it shows a message-only dialog saying no network is available and to retry
 * once connected.
 */
package unnamed;

import android.view.View;

import com.pelmebex.core.view.CommonDialog;

public final class NetworkClickListener implements View.OnClickListener {
    public final LoadMoreAdapter listener;

    public NetworkClickListener(LoadMoreAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        v.getContext();
        boolean available = AppUtils.isNetworkAvailable();

        if (available) {
            listener.loadMore(true);
        } else {
            CommonDialog.showMessageOnly(v.getContext(), "无可用网络", "请联网后重试", "知道了");
        }
    }
}
