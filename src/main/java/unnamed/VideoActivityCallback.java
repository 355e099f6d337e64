/*
 * Passes dialog and media-player events to a VideoActivity: a confirm loads the next page of live
 * videos, a finished playback leaves full screen, and a cancel does nothing.
 */
package unnamed;

import android.media.MediaPlayer;

import com.pelmebex.common.fragment.video.VideoActivity;

public final class VideoActivityCallback implements Bridge, MediaPlayer.OnCompletionListener {
    public final VideoActivity activity;

    public VideoActivityCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        VideoActivity act = this.activity;
        VideoLiveLoader loader = act.presenter;
        String lotteryCode = act.lotteryCode;
        // pageNo is pre-incremented on the activity itself, so each confirm asks for the following
        // page, for example page 1 becomes 2.
        loader.loadLiveVideos(++act.pageNo, act.pageSize, lotteryCode);
    }

    /**
     * A draw video has played to its end: a full-screen player gives the screen back.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        if (this.activity.isFullscreen) {
            this.activity.videoView.setFullscreen(false);
        }
    }

    @Override
    public void onCancel() {
    }

}
