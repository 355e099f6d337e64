package unnamed;

import android.view.View;

public final class WifiVideoConfirmListener implements View.OnClickListener {
    public WifiVideoConfirmListener(VideoLiveLoader videoLiveLoader) {
        this.host = videoLiveLoader;
    }

    public final VideoLiveLoader host;

    @Override
    public void onClick(View view) {
        // The confirmation flag is set before the video is shown. The dialog is dismissed last.
        VideoLiveLoader liveLoader = this.host;
        liveLoader.wifiConfirmed = true;
        liveLoader.activity.showIssueVideo(liveLoader.pendingItem);
        liveLoader.wifiDialog.dismiss();
    }
}
