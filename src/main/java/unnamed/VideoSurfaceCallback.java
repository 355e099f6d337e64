/*
 * Ties the video view's surface lifecycle to playback through the view's shared fields. Creation
 * stores the holder, opens the video and, with autoRotation on, starts orientation tracking. A
 * size change records the surface size and may resume playback. Destruction clears the holder,
 * hides the controller, releases the player and disables orientation events.
 */
package unnamed;

import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import com.pelmebex.common.widget.OrientationDetector;
import com.pelmebex.common.widget.UniversalVideoView;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {

    public final UniversalVideoView videoView;

    public VideoSurfaceCallback(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        videoView.surfaceWidth = w;
        videoView.surfaceHeight = h;
        boolean isValidState = (videoView.targetState == 3);
        // Playback resumes only with a player present, target state 3 and a surface exactly
        // matching the video, for example a 1280x720 video on a 1280x720 surface.
        boolean hasValidSize = (videoView.videoWidth == w && videoView.videoHeight == h);
        if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
            // A pending seek position is applied before start; 0 means none.
            if (videoView.seekWhenPrepared != 0) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }
            videoView.start();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        videoView.surfaceHolder = holder;
        videoView.openVideo();
        // The detector is built once per view and its listener is created lazily; destruction only
        // disables the listener and keeps the detector.
        if (videoView.autoRotation && videoView.orientationDetector == null) {
            OrientationDetector detector = new OrientationDetector(videoView.context);
            videoView.orientationDetector = detector;
            detector.videoView = videoView;
            OrientationListener eventListener = detector.eventListener;
            if (eventListener == null) {
                eventListener = new OrientationListener(detector, detector.context);
                detector.eventListener = eventListener;
            }
            eventListener.enable();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        videoView.surfaceHolder = null;
        if (videoView.mediaController != null) {
            videoView.mediaController.hide();
        }
        videoView.release(true);
        if (videoView.orientationDetector != null) {
            OrientationEventListener eventListener = videoView.orientationDetector.eventListener;
            if (eventListener != null) {
                eventListener.disable();
            }
        }
    }
}
