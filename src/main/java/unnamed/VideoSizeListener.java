/*
 * Takes the size from the player rather than from the callback arguments, stores it on the view
 * and logs it under the view's tag.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.pelmebex.common.widget.UniversalVideoView;

/**
 * Description: 视频大小变化监听(记录真实分辨率，并据此设置 Surface 的固定尺寸)
 */
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

  public final UniversalVideoView view;

  public VideoSizeListener(UniversalVideoView view) {
    this.view = view;
  }

  @Override
  public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    view.videoWidth = mp.getVideoWidth();
    view.videoHeight = mp.getVideoHeight();
    Log.d(view.tag, String.format("onVideoSizeChanged width=%d,height=%d", view.videoWidth, view.videoHeight));
    // A zero in either dimension is still stored, but the holder's size and the layout are left
    // untouched.
    if (view.videoWidth != 0 && view.videoHeight != 0) {
      view.getHolder().setFixedSize(view.videoWidth, view.videoHeight);
      view.requestLayout();
    }
  }
}
