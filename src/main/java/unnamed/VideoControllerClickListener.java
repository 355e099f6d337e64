/*
 * Click listener that hides the media controller and then hands the click to its player.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.widget.UniversalMediaController;
import com.pelmebex.common.widget.UniversalVideoView;

public final class VideoControllerClickListener implements View.OnClickListener {
    public final UniversalMediaController controller;

    public VideoControllerClickListener(UniversalMediaController universalMediaController) {
        this.controller = universalMediaController;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = UniversalMediaController.defaultTimeout;
        UniversalMediaController universalMediaController = this.controller;
        // The controller is hidden before the player handles the click. The player must be a
        // UniversalVideoView, or the cast throws.
        universalMediaController.hide();
        ((UniversalVideoView) universalMediaController.player).handleControllerClick();
    }
}
