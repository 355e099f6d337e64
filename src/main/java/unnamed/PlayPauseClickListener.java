/*
 * Toggles playback of the controller's video view on click, then refreshes the controller's play
 * state and calls show(3000) so the controller stays up.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final UniversalMediaController mediaController;

    public PlayPauseClickListener(final UniversalMediaController mediaController) {
        this.mediaController = mediaController;
    }

    @Override
    public void onClick(final View v) {
        // Does nothing when no player is attached; the player is cast to UniversalVideoView, so
        // any other player type throws.
        if (mediaController.player != null) {
            if (((UniversalVideoView) mediaController.player).isPlaying()) {
                ((UniversalVideoView) mediaController.player).pause();
            } else {
                ((UniversalVideoView) mediaController.player).start();
            }
            mediaController.updatePlayState();
            mediaController.show(3000);
        }
    }
}
