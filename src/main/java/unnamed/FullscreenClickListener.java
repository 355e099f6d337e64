/*
 * On click, flips the fullscreen flag of a UniversalMediaController, updates its icon and
 * controls, then passes the new state to the attached player if there is one.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.widget.UniversalMediaController;

public final class FullscreenClickListener implements View.OnClickListener {
  public final UniversalMediaController controller;
  public FullscreenClickListener(UniversalMediaController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    UniversalMediaController controller = this.controller;
    controller.fullscreen = !controller.fullscreen;
    controller.updateFullscreenIcon();
    controller.refreshControls();
    MediaPlayerControl callback = controller.player;
    // With no player attached, only the controller's own state and UI change.
    if (callback != null) {
      callback.setFullscreen(controller.fullscreen);
    }
  }
}
