/*
 * Handles the player's prepared callback for a UniversalVideoView. It sets the view's state to 2,
 * allows pause and seek, notifies the media controller and any outer prepared listener, records
 * the video size, and applies a pending seek. It then starts playback if the target state is 3.
 * When the video has a size, the holder is fixed to it, and playback starts or the controller is
 * shown only if the surface already matches that size.
 */
package unnamed;

import android.media.MediaPlayer;

import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	public final UniversalVideoView videoView;

	public VideoPreparedListener(UniversalVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaplayer) {
		UniversalVideoView videoView = this.videoView;
		videoView.currentState = 2;
		videoView.canPause = true;
		videoView.canSeek = true;

		UniversalMediaController mediaController = videoView.mediaController;
		if (mediaController != null) {
			// The controller is told about the prepared state through its handler, with message
			// code 4.
			mediaController.handler.sendEmptyMessage(4);
		}
		MediaPlayer.OnPreparedListener onPreparedListener = videoView.onPreparedListener;
		if (onPreparedListener != null) {
			// The outer listener receives the view's own player, not the mediaplayer argument.
			onPreparedListener.onPrepared(videoView.mediaPlayer);
		}
		mediaController = videoView.mediaController;
		if (mediaController != null) {
			mediaController.setEnabled(true);
		}
		// The size comes from the callback's own player.
		videoView.videoWidth = mediaplayer.getVideoWidth();
		videoView.videoHeight = mediaplayer.getVideoHeight();

		int seekToPosition = videoView.seekWhenPrepared;
		// A nonzero pending seek is applied before playback is considered.
		if (seekToPosition != 0) {
			videoView.seekTo(seekToPosition);
		}
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
			// This branch runs only when the surface already has the new width and height.
			if (videoView.surfaceWidth == videoView.videoWidth && videoView.surfaceHeight == videoView.videoHeight) {
				if (videoView.targetState == 3) {
					videoView.start();
					mediaController = videoView.mediaController;
					if (mediaController != null) {
						mediaController.show();
					}
				} else if (!videoView.isPlaying() && (seekToPosition != 0 || videoView.getCurrentPosition() > 0)) {
					mediaController = videoView.mediaController;
					if (mediaController != null) {
						mediaController.show(0);
					}
				}
			}
		} else if (videoView.targetState == 3) {
			videoView.start();
		}
	}
}
