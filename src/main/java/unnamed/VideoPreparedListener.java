package unnamed;

import android.media.MediaPlayer;

import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;

/**
 * Runs when the player is ready. It updates the view's state, notifies listeners, then applies the
 * video size and any pending seek.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	public final UniversalVideoView videoView;

	public VideoPreparedListener(UniversalVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaplayer) {
		UniversalVideoView videoView = this.videoView;
		// These fields are set before the controller and the outer listener run, so both see the
		// new values.
		videoView.c = 2;
		videoView.s = true;
		videoView.t = true;

		UniversalMediaController mediaController = videoView.l;
		if (mediaController != null) {
			mediaController.u.sendEmptyMessage(4);
		}
		MediaPlayer.OnPreparedListener onPreparedListener = videoView.n;
		if (onPreparedListener != null) {
			// The outer listener receives the view's own f, not the mediaplayer argument.
			onPreparedListener.onPrepared(videoView.f);
		}
		mediaController = videoView.l;
		if (mediaController != null) {
			mediaController.setEnabled(true);
		}
		// MediaPlayer reports 0 for either dimension while the size is unknown.
		videoView.h = mediaplayer.getVideoWidth();
		videoView.i = mediaplayer.getVideoHeight();

		int seekToPosition = videoView.r;
		// A nonzero r is passed to g before playback is considered.
		if (seekToPosition != 0) {
			videoView.g(seekToPosition);
		}
		// The surface gets a fixed size only when both dimensions are known.
		if (videoView.h != 0 && videoView.i != 0) {
			videoView.getHolder().setFixedSize(videoView.h, videoView.i);
			// This branch runs only when j and k already equal the new width and height.
			if (videoView.j == videoView.h && videoView.k == videoView.i) {
				if (videoView.d == 3) {
					videoView.i();
					mediaController = videoView.l;
					if (mediaController != null) {
						mediaController.f();
					}
				} else if (!videoView.b() && (seekToPosition != 0 || videoView.getCurrentPosition() > 0)) {
					mediaController = videoView.l;
					if (mediaController != null) {
						mediaController.g(0);
					}
				}
			}
		} else if (videoView.d == 3) {
			videoView.i();
		}
	}
}
