/*
 * Receives MediaPlayer info events for a UniversalVideoView. Buffering start (701) and end (702)
 * are logged under the view's tag and sent as empty messages 3 and 4 to the view's media
 * controller handler, but only when a controller is set. Every event, handled or not, is then
 * passed on to the view's own onInfoListener.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;

public final class BufferingInfoListener implements MediaPlayer.OnInfoListener {
   public final UniversalVideoView videoView;

   public BufferingInfoListener(UniversalVideoView videoView) {
      this.videoView = videoView;
   }

   @Override
   public final boolean onInfo(MediaPlayer player, int what, int extra) {
      boolean handled = false;
      UniversalVideoView videoView = this.videoView;
      String tag = videoView.tag;
      switch (what) {
      case 701: {
         Log.d(tag, "onInfo MediaPlayer.MEDIA_INFO_BUFFERING_START");
         UniversalMediaController startController = videoView.mediaController;
         if (startController != null) {
            startController.handler.sendEmptyMessage(3);
         }

         handled = true;
         break;
      }
      case 702: {
         Log.d(tag, "onInfo MediaPlayer.MEDIA_INFO_BUFFERING_ END");
         UniversalMediaController endController = videoView.mediaController;
         if (endController != null) {
            endController.handler.sendEmptyMessage(4);
         }

         handled = true;
         break;
      }
      }

      MediaPlayer.OnInfoListener listener = videoView.onInfoListener;
      if (listener != null) {
         // The outer listener is called before handled is read, so it still sees the buffering
         // events; the result is true if either side handled the event.
         return listener.onInfo(player, what, extra) || handled;
      }

      return handled;
   }
}
