package unnamed;

import android.view.View;

/**
 * "不看" on the draw video's mobile-data prompt: the choice is kept (later issues only get their
 * title, nothing plays), the pending issue is shown without playing and the prompt closes.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final VideoLiveLoader host;

    public CancelClickListener(VideoLiveLoader videoLiveLoader) {
        this.host = videoLiveLoader;
    }

    @Override
    public void onClick(View view) {
        VideoLiveLoader liveLoader = this.host;
        liveLoader.wifiConfirmed = false;
        liveLoader.activity.resetForIssue(liveLoader.pendingItem);
        liveLoader.wifiDialog.dismiss();
    }
}
