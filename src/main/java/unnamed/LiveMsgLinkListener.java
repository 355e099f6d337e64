/*
 * Click handler that opens a live message's link URL in a browser, using the activity held by the
 * adapter the listener was built with.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.common.AndroidUtil;
import com.pelmebex.common.live.LiveMsg;

public final class LiveMsgLinkListener implements View.OnClickListener {
    public final LiveMessageListAdapter host;
    public final LiveMsg message;

    public LiveMsgLinkListener(LiveMessageListAdapter host, LiveMsg message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Activity activity = host.activity;
        String linkOpenType = message.linkOpenType;
        String linkUrl = message.linkUrl;
        // Calling equals on the constant means a null open type does not throw; it falls through
        // to the embedded browser like any other value besides "system".
        if ("system".equals(linkOpenType)) {
            AndroidUtil.openUrlWithSystemBrowser(linkUrl, activity);
        } else {
            AndroidUtil.openUrlWithEmbedBrowser(linkUrl, activity);
        }
    }
}
