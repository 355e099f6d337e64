/*
 * Copies each buffering update from the media player into the video view's bufferPercentage field,
 * so the view holds the latest percent received.
 */
package unnamed;

import android.media.MediaPlayer;

import com.pelmebex.common.widget.UniversalVideoView;

public final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final UniversalVideoView videoView;

    public VideoBufferingListener(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer player, int percent) {
        this.videoView.bufferPercentage = percent;
    }
}
