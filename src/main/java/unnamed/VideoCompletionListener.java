/*
 * Handles the end of playback by marking the video view completed in both state fields. It then
 * asks an attached media controller to show its center play button and forwards the event to the
 * listener set on the video view.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.pelmebex.common.widget.UniversalVideoView;

/**
 * 播放完成时候的回调
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final UniversalVideoView videoView;

    public VideoCompletionListener(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 5: playback completed
        videoView.currentState = 5;
        videoView.targetState = 5;
        if (videoView.mediaController != null) {
            boolean playing = videoView.mediaPlayer.isPlaying();
            int currentState = videoView.currentState;
            // 7: show the center play button
            videoView.mediaController.handler.sendEmptyMessage(7);
            Log.d(videoView.tag, String.format("a=%s,b=%d", playing, currentState));
        }
        // The outer listener runs last, so it already sees both states set.
        if (videoView.onCompletionListener != null) {
            videoView.onCompletionListener.onCompletion(videoView.mediaPlayer);
        }
    }
}
